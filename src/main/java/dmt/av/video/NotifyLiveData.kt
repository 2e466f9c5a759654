package dmt.av.video

import androidx.lifecycle.MutableLiveData

/**
 * A live data whose every value is a notification: observers get each value set, equal or not.
 */
open class NotifyLiveData<T> : MutableLiveData<T>()
