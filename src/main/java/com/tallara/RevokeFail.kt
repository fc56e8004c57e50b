/*
 * Effect-handler value that overrides effect with the Effect it is constructed with.
 */
package com.tallara

import effects.Effect

data class RevokeFail(override val effect: Effect) : EffectHandler()
