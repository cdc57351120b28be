package com.renviza.scrum.ui.browser

import androidx.databinding.DataBindingUtil
import app.base2.ViewModelActivity
import app.browser.BrowserFragmentArgs
import app.browser.BrowserViewModel
import app.databinding2.WebViewBaseBinding
import com.renviza.scrum.R

/**
 * The browser screen (nav_browser): shows the page its arguments name. Type 1 gives a bundled
 * page name (assets www/<data>.html), any other type HTML text; jsenabled switches JavaScript.
 */
class BrowserFragment : ViewModelActivity<BrowserViewModel, WebViewBaseBinding>(
    BrowserViewModel::class, R.layout.fragment_browser,
    R.menu.basedefaultmenu, R.id.action_nav_browser_to_home, false, false, true
) {

    override fun onViewReady() {
        // requireArguments throws if the screen is opened without arguments.
        val args = BrowserFragmentArgs.fromBundle(requireArguments())
        // The view must be a data-binding root or the !! throws; below, type 1 writes data to
        // title and any other type writes it to url.
        DataBindingUtil.getBinding<WebViewBaseBinding>(requireView())!!.webView.settings
            .javaScriptEnabled = args.jsEnabled
        (if (args.type == 1) viewModel.title else viewModel.url).value = args.data
    }
}
