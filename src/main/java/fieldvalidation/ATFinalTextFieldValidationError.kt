package fieldvalidation

/** Validation state of a text field: FOCUSSED shows no error; ERROR and EMPTY_DATA_ERROR show their messages. */
enum class ATFinalTextFieldValidationError {
    FOCUSSED,
    ERROR,
    EMPTY_DATA_ERROR,
}
