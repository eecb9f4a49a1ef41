package com.gardenor.core.ads.google

import com.google.android.gms.ads.AdListener

// Listener that ignores every ad event, used to detach callbacks from a view
object EmptyAdListener : AdListener() {}
