package app.download.job

import androidx.lifecycle.MutableLiveData
import com.zalledex.dqjdbtzs.bean.DownloadBean

/**
 * Process-wide state; progress starts at 0, downloading and saveAuth at false.
 */
object DownloadState {
    val progress = MutableLiveData(0)
    val messageData = MutableLiveData<String>()
    val downloading = MutableLiveData(false)
    val downloadList = MutableLiveData<ArrayList<DownloadBean>>()
    val fileNameData = MutableLiveData<String>()
    val saveAuth = MutableLiveData<Boolean>(false)
}
