/*
 * Turns any object into an ErrorEntity through its single map method.
 */
package com.tallara;

import spay.sdk.domain.model.response.ErrorEntity;

public interface ErrorMapper {
    ErrorEntity map(Object obj);
}
