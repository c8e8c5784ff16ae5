package dialogs

/** BlockNumberDialog's name for the shared back-key listener (kind 4 is BlockNumberDialog). */
typealias BlockDialogKeyListener = DialogKeyListener
