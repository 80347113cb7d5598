// Stand-in for AgentWeb (not served): the WebViewClient type the app extends; the platform's behaviour.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
