package com.didi.drn.business.delegate

/** Business hooks a page hands to its DRN container. */
interface DRNBusinessDelegate
