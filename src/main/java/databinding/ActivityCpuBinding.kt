package databinding

/** Binding of layout activity_cpu_cooler, which holds the same views as activity_boost. */
typealias ActivityCpuBinding = BoostBinding
