/*
 * An abstract view model that forwards its metric facade, contract and reducer to
 * BaseMetricViewModel and keeps the reducer public.
 */
package com.tallara

internal abstract class SPayBaseViewModel(
    metricFacade: MetricFacade,
    sPayDataContract: StateAction,
    val sPaySdkReducer: SdkReducer
) : BaseMetricViewModel(metricFacade, sPayDataContract, sPaySdkReducer)
