/*
 * Builds view models by reflection. `create` picks the first public constructor that has as many
 * parameters as there are stored arguments and where every parameter accepts its argument, then
 * calls that constructor with them. If no constructor fits, it throws IllegalArgumentException
 * naming the class and the argument types.
 */
package com.welsalix.fly.integration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds a view model with the public constructor whose parameters take [args], in order.
 */
class ViewModelProviderFactory(private vararg val args: Any?) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val constructor = modelClass.constructors.firstOrNull { constructor ->
            val types = constructor.parameterTypes
            types.size == args.size && types.indices.all { index ->
                val arg = args[index]
                // A null fits only a non-primitive parameter. A non-null value is checked against
                // the boxed type, so an Integer argument matches an int parameter.
                if (arg == null) !types[index].isPrimitive else types[index].kotlin.javaObjectType.isInstance(arg)
            }
        } ?: throw IllegalArgumentException(
            "${modelClass.name} has no constructor for (${args.joinToString { it?.javaClass?.simpleName ?: "null" }})"
        )
        return modelClass.cast(constructor.newInstance(*args))
    }
}
