/*
 * Reuses ChatSayModel as it is, adding no members of its own.
 */
package com.obvadex.chat.model

class DetailResultModel : ChatSayModel()
