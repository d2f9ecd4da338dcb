/*
 * Concrete entry activity that reuses all of WXCustomEntryActivity's response handling.
 */
package com.obvadex.chat.wxapi

class WXEntryActivity : WXCustomEntryActivity()
