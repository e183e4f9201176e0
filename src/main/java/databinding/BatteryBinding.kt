package databinding

/** Binding of layout activity_battery, which holds the same views as activity_boost. */
typealias BatteryBinding = BoostBinding
