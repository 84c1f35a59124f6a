/*
 * Life stages of a DRN page's engine, from unknown to destroyed.
 */
package com.didi.drn.datamodel

enum class DRNInstanceState { UNKNOWN, LOADING, RUNNING, ERROR, DESTROYED }
