package listener

/** The host of an answer style (in callStyle): the call screen the answer and decline taps go to. */
interface CallResponseListener
