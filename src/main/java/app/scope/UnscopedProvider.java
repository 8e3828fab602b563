/*
 * A provider that caches nothing: reset does nothing, and provideSynchronized calls provide
 * directly without taking any lock.
 */
package app.scope;

import context.ProviderContext;

public final class UnscopedProvider extends ScopedProvider
{
  public UnscopedProvider(definition.ProviderDefinition prototype)
  {
    super(prototype);
  }
  
  @Override
  public final void reset()
  {
  }
  
  @Override
  public final Object provideSynchronized(ProviderContext bindingModule)
  {
    return provide(bindingModule);
  }
}
