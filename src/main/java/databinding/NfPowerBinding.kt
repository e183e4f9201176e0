package databinding

/** Binding of layout nf_power, which holds the same views as nf_uninstall. */
typealias NfPowerBinding = NfUninstallBinding
