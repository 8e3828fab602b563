package com.zalvovel.data.packing

import org.koin.dsl.module

// mainModule includes the packing module; no screen of the app asks it for anything yet.
val packingModule = module { }
