/*
 * Subclasses BaseModel without adding any members or requests.
 */
package com.obvadex.chat.model

import com.obvadex.base.model.BaseModel

class GuideModel : BaseModel()
