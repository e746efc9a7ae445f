package app.renredor.ui

// Number of tabs on the dining experience pager
internal val PageCountProvider: () -> Int = { 3 }
