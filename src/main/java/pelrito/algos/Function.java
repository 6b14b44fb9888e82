/*
 * A real-valued function of one double parameter t, evaluated by apply.
 */
package pelrito.algos;

public interface Function
{
  double apply (double t);
}
