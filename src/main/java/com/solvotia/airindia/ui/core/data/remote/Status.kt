/*
 * Three states a Resource can report: success, error or loading.
 */
package com.solvotia.airindia.ui.core.data.remote

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
