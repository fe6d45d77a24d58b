/*
 * Function object: each call builds a new inner Placeholder on the stored TypeHolder owner.
 */
package com.obraren.tools.utils.ktx

import unnamed.TypeHolder

class ConstraintUtilBegin2( val owner: TypeHolder ) : () -> TypeHolder.Placeholder {
    override fun invoke(): TypeHolder.Placeholder {
        return owner.Placeholder() }
}
