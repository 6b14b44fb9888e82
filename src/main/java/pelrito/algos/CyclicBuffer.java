/*
 * Keeps the last seven added elements in a ring guarded by one lock, and hands the callback a
 * fresh oldest-first copy once the ring first fills and then after every second add. After each
 * callback the add counter is reset to five, and start moves two slots so it stays on the oldest
 * element.
 */
package pelrito.algos;

import com.google.common.base.Preconditions;

import java.lang.reflect.Array;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;

/**
 * Ringpuffer, der nach dem Füllen alle {@code delta} Elemente den Pufferinhalt (ältestes Element zuerst) an den
 * Callback übergibt.
 */
@ThreadSafe
public final class CyclicBuffer<E>
{
  public static interface Callback<E>
  {
    void call (final E[] elements);
  }

  public static <E> CyclicBuffer<E> of (final Class<E> elementType, final Callback<E> callback)
  {
    Preconditions.checkNotNull ( elementType, "elementType is null" );
    Preconditions.checkNotNull ( callback, "callback is null" );
    return new CyclicBuffer<E> ( elementType, callback );
  }

  private final Class<E> elementType;
  private final Callback<E> callback;
  private final E[] backingArray;

  private final int size = 7;
  private final int delta = 2;
  private final int addCountAfterCallback = 5;

  private final Lock lock = new ReentrantLock ();
  @GuardedBy ("lock")
  private int next = 0;
  @GuardedBy ("lock")
  private int addCount = 0;
  @GuardedBy ("lock")
  private int start = 0;

  private CyclicBuffer (final Class<E> elementType, final Callback<E> callback)
  {
    this.elementType = elementType;
    this.callback = callback;
    backingArray = createArray ();
  }

  private E[] createArray ()
  {
    return (E[]) Array.newInstance ( elementType, size );
  }

  @GuardedBy ("lock")
  public CyclicBuffer<E> add (final E e)
  {
    Preconditions.checkNotNull ( e, "e is null" );
    lock.lock ();
    try
    {
      backingArray[next] = e;
      ++next;
      next %= size;
      ++addCount;
      // addCount reaches 7 on the seventh add; resetting it to 5 makes later callbacks fire on
      // adds 9, 11 and so on.
      if ( addCount - addCountAfterCallback == delta )
      {
        callback ();
        addCount = addCountAfterCallback;
      }
      return this;
    }
    finally
    {
      lock.unlock ();
    }
  }

  @GuardedBy ("lock")
  private void callback ()
  {
    // The callback runs while the lock is held. For example, after e1 to e9 the ring holds e8, e9,
    // e3 to e7 and start is 2, so the callback receives e3 to e9.
    final E[] ea = createArray ();
    for (int i = start; i < size; ++i)
    {
      ea[i - start] = backingArray[i];
    }
    for (int i = 0; i < start; ++i)
    {
      ea[size - start + i] = backingArray[i];
    }
    callback.call ( ea );
    start += delta;
    start %= size;
  }
}
