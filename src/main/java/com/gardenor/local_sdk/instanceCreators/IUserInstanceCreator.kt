/*
 * Lets Gson build a value for any field or element typed IUser by returning a new, empty User.
 */
package com.gardenor.local_sdk.instanceCreators

import com.bratadex.model.interfaces.IUser
import com.google.gson.InstanceCreator
import com.gardenor.local_sdk.model.`object`.User
import java.lang.reflect.Type

class IUserInstanceCreator : InstanceCreator<IUser> {
    override fun createInstance(type: Type): IUser = User()
}
