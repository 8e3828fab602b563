/*
 * Declares a one-argument callback that returns Object and extends the core marker type.
 */
package app.functions;

public abstract interface OnEventCallback extends core.FunctionMarker
{
  public abstract Object invoke(Object p1);
}
