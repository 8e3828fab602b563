/*
 * Keeps one object from the provider definition in the public instance field. provide returns that
 * object once it is set and otherwise falls back to the parent's provide. provideSynchronized runs
 * a dispatched step while holding this object's monitor and then requires the field to be set.
 * reset empties the field.
 */
package app.scope;

import app.dispatch.DispatchLambda;

import context.ProviderContext;

public final class SingletonProvider extends ScopedProvider
{
  public Object instance;
  
  public SingletonProvider(definition.ProviderDefinition prototype)
  {
    super(prototype);
  }
  
  @Override
  public final Object provide(ProviderContext bindingContext)
  {
    Object instance = this.instance;
    if (instance == null)
      return super.provide(bindingContext);
    if (instance == null)
      throw new IllegalStateException("Single instance created couldn't return value");
    return instance;
  }
  
  @Override
  public final void reset()
  {
    // Once the field is null, the next provide call falls through to the parent's provide again.
    this.instance = null;
  }
  
  @Override
  public final Object provideSynchronized(ProviderContext bindingContext)
  {
    // Creates the instance under the lock when it is still missing
    DispatchLambda dispatch = new DispatchLambda(this, 21, bindingContext);
    // Locking on this makes concurrent callers run the dispatched step one at a time.
    synchronized (this) {
      dispatch.invoke();
    }
    Object instance = this.instance;
    if (instance == null)
      throw new IllegalStateException("Single instance created couldn't return value");
    return instance;
  }
}
