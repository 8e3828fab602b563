/*
 * Supplies a value on demand through a Kotlin no-argument function, choosing one of six static
 * providers by kind; nothing is captured, so the result depends only on what the chosen provider
 * returns.
 */
package com.zalvovel.presentation.shipping.viewmodels;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument supplier; {@code kind} selects which one is called.
 */
public final class InitialStateProvider implements Function0 {
    /**
     * Values 0 to 4 pick a named provider; any other value uses ShippingViewModel.provideValue.
     */
    public final int kind;

    public InitialStateProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ShippingDetailViewModel$getPallets$3$2.provideValue();
            case 1:
                return ShippingDetailSerialScanViewModel.provideValue();
            case 2:
                return ShippingDetailSerialViewModel.provideValue();
            case 3:
                return ShippingDetailViewModel.provideValue();
            case 4:
                return ShippingSerialViewModel.provideValue();
            default:
                return ShippingViewModel.provideValue();
        }
    }
}
