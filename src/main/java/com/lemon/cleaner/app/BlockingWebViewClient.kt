package com.lemon.cleaner.app

import android.webkit.WebViewClient

/** The policy page's client: with a client set, the page's links load in its own web view, not in a browser. */
class BlockingWebViewClient : WebViewClient()
