package app.converters

/** Type-converter holder of the baggage-allowance DAO; its JSON columns are read by ObreLiaLoader. */
class ObreLiaConverters
