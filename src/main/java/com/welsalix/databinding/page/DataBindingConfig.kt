package com.welsalix.databinding.page

import androidx.annotation.LayoutRes

/** What a page's content is built from: the data-binding layout it inflates. */
class DataBindingConfig(@LayoutRes val layoutId: Int)
