package app.download.job

import androidx.lifecycle.MutableLiveData
import com.zalledex.dqjdbtzs.bean.DownloadBean

/**
 * Process-wide state; progress starts at 0, reloadPage and saveAuth at false.
 */
object DownloadState {
    val progress = MutableLiveData(0)
    val messageData = MutableLiveData<String>()
    val reloadPage = MutableLiveData(false)
    val downloadList = MutableLiveData<ArrayList<DownloadBean>>()
    val urlToOpen = MutableLiveData<String>()
    val saveAuth = MutableLiveData<Boolean>(false)
}
