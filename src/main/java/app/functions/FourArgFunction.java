/*
 * Declares a four-argument callback that returns Object and extends the core marker type.
 */
package app.functions;

public abstract interface FourArgFunction extends core.FunctionMarker
{
  public abstract Object invoke(Object p1, Object p2, Object p3, Object p4);
}
