package com.zalvovel.presentation.common.composables

// A tap on the check box turns it over (DetailScreenLambda routes to it); no screen of the app
// shows the check box itself.
fun onCheckChanged(onCheckedChange: (Boolean) -> Unit, checked: Boolean): Any = onCheckedChange(!checked)
