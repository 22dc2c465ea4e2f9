/*
 * Groups parking lots into distance-based clusters for the visible map area and keeps one marker
 * per cluster on the map. Clustering runs on a background HandlerThread through
 * SignClusterHandler, which passes finished cluster lists, or single new or grown clusters, to a
 * second HandlerThread through MarkerHandler, where markers are added, re-iconed or faded out.
 * setMapParkData and updateClusters recompute the merge radius from the map's meters-per-pixel
 * scale and request a full pass; a volatile cancel flag lets a newer request stop a pass already
 * running. A separate detail path shows individual animated markers in changeMarker and later
 * removes them, handing each park back to clustering. onDestroy quits both threads.
 */
package com.renmevik.parking.utils.amap

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.util.Log
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.animation.AlphaAnimation
import com.amap.api.maps.model.animation.Animation
import com.amap.api.maps.model.animation.AnimationSet
import com.amap.api.maps.model.animation.ScaleAnimation
import com.renmevik.base.utils.GsonUtils
import com.renmevik.parking.model.MapPark
import java.lang.ref.WeakReference

//地图覆盖物以及聚类算法
class ClusterOverlay(val aMap: AMap, private val clusterSize: Int) :
    AMap.OnMarkerClickListener {


    //地图 marker 集合 修改标记需要的集合
    private val changeMarker by lazy { mutableListOf<Marker>() }

    // 一个cluster 代表它坐标附近在可视距离内的商户数量
    private val mClusters: MutableList<Cluster> = mutableListOf()
    
    //每一个聚合元素的像素间距
    private var mPXInMeters = 0f

    // 缩放后的聚类的距离
    private var mClusterDistance = 0f

    /**
     * Markers currently shown for clusters; addClusterToMap compares them by position with each
     * new cluster list, and addSingleClusterToMap appends to it.
     */
    private val mAddMarkers = mutableListOf<Marker>()


    /**
     * Markers that are fading out; they stay on the map until MyAnimationListener.onAnimationEnd
     * removes them all under a lock on this list.
     */
    private val deleteCluster: MutableList<Marker> = mutableListOf()
    protected var mRemoveMarkers: List<Marker>? = null


    /**
     * Set to true from the caller's thread by assignClusters and reset by calculateClusters on the
     * cluster thread, so a pass in progress sees the newer request and returns early; volatile
     * makes the write visible across threads.
     */
    @Volatile
    private var mIsCanceled: Boolean = false

    /**
     * 设置聚合点的样式
     */
    private var mClusterRender: ClusterRender? = null

    private var mClusterClickListener: ClusterClickListener? = null

    /**
     * The names only label the threads; marker work and cluster work each run on their own looper.
     */
    private val mMarkerHandlerThread = HandlerThread("addMarker")
    private var mMarkerHandler: Handler? = null

    private val mSignClusterThread = HandlerThread("calculateCluster")
    private var mSignClusterHandler: Handler? = null

    /**
     * The full park list; it is only changed on the cluster thread, through posted runnables or
     * CALCULATE_SINGLE_CLUSTER messages.
     */
    private var mClusterItems: ArrayList<MapPark> = ArrayList()

    /**
     * Replaced only when a non-null, non-empty list is passed; otherwise the previous types are
     * kept.
     */
    private var parkTypes: ArrayList<String> = ArrayList()

    // 初始化 线程Handler
    private fun initThreadHandler() {
        // The threads must be started before their loopers are read below; HandlerThread.getLooper
        // returns null for a thread that was never started.
        mMarkerHandlerThread.start()
        mSignClusterThread.start()

        // The null checks mean each handler and the listener are created only once.
        if (mMarkerHandler == null) {
            mMarkerHandler = MarkerHandler(mMarkerHandlerThread.looper, this)
        }

        if (mSignClusterHandler == null) {
            mSignClusterHandler = SignClusterHandler(mSignClusterThread.looper, this)
        }
        if (myAnimationListener == null) {
            myAnimationListener = MyAnimationListener()
        }
    }

     /**
      * One shared instance is attached to every fading marker, and each time an animation ends it
      * removes every marker queued in deleteCluster at once, not just the one whose animation
      * ended.
      */
     inner class MyAnimationListener :  Animation.AnimationListener {

        fun setData(removeMarkers: List<Marker>) {
            mRemoveMarkers = removeMarkers
        }

        override fun onAnimationStart() {

        }

        override fun onAnimationEnd() {
            synchronized(deleteCluster) {
                for (marker in deleteCluster) {
                    marker.remove()
                }
                deleteCluster.clear()
            }
        }
    }

    private var myAnimationListener: MyAnimationListener? = null
    private var markerClosedListener: OnMarkerClosedListener? = null

    /**
     * Click handling and both worker threads are ready as soon as the constructor returns.
     */
    init {
        aMap.setOnMarkerClickListener(this)
        initThreadHandler()
    }

    /**
     * 设置停车场数据及类型，并重新计算聚类
     */
    fun setMapParkData(
        clusterItems: List<MapPark>,
        parkTypeList: List<String>?
    ) {
        // An empty list leaves the previous items in place. The copy decouples the queued runnable
        // from later changes to the caller's list, and because it is posted before assignClusters
        // sends CALCULATE_SINGLE… rather CALCULATE_CLUSTER to the same queue, the items are
        // replaced before the pass reads them.
        if (clusterItems.isNotEmpty()) {
            val items = ArrayList(clusterItems)
            mSignClusterHandler?.post {
                mClusterItems.clear()
                mClusterItems.addAll(items)
            }
        }
        if (parkTypeList!=null){
            if (parkTypeList.isNotEmpty()) {
                parkTypes.clear()
                parkTypes.addAll(parkTypeList)
            }
        }
        // Queued on the marker thread ahead of the coming ADD_CLUSTER_LIST message, so every old
        // cluster marker is removed and the pass result is drawn as fresh markers.
        mMarkerHandler?.post {
            for (mAddMarker in mAddMarkers) {
                mAddMarker.remove()
            }
            mAddMarkers.clear()
        }

        //算出以像素为单位的距离 地图每平的距离 * 聚类的距离
        mPXInMeters = aMap.scalePerPixel
        // 分类距离
        mClusterDistance = mPXInMeters * clusterSize
        //把Item的信息增加到集群
        assignClusters()

    }

    // 把Item的信息增加到集群
    private fun assignClusters() {
        // Stops any running pass. Dropping a pending CALCULATE_CLUSTER before sending a new one
        // folds a burst of requests into a single pass.
        mIsCanceled = true
        mSignClusterHandler?.removeMessages(SignClusterHandler.CALCULATE_CLUSTER)
        mSignClusterHandler?.sendEmptyMessage(SignClusterHandler.CALCULATE_CLUSTER)
    }

    /**
     * 设置聚合点的样式
     */
    fun setClusterRenderer(render: ClusterRender) {
        this.mClusterRender = render

    }

    /**
     * 点击标记 显示聚类的停车场数量或者是单个停车场的详情
     */
    fun setClusterClickListener(method: (Marker, List<MapPark>) -> Unit) {
        mClusterClickListener = object : ClusterClickListener {
            override fun onClick(marker: Marker, clusterItems: List<MapPark>) {
                method(marker, clusterItems)
            }
        }
    }

    /**
     * Cluster markers carry a Cluster object and go to the click listener; detail markers from
     * addMarker carry none and fire the closed listener. Returning true marks the click as
     * handled, so the map skips its default marker handling.
     */
    override fun onMarkerClick(marker: Marker?): Boolean {
       //标记点上有聚类元素
        if (marker?.getObject()!=null){
            val cluster = marker.getObject() as com.renmevik.parking.utils.amap.Cluster
              mClusterClickListener?.onClick(marker, cluster.getClusterItems())
        }else {
            markerClosedListener?.onClickClosed()
        }
        return true
    }

    /**
     * 聚类算法--把Item的信息增加到集群
     */
    private fun calculateClusters() {
        // Cleared first so only a later assignClusters call can cancel this pass; mClusters is
        // rebuilt from scratch from the parks inside the visible bounds.
        mIsCanceled = false
        mClusters.clear()
        val projection = aMap.projection
        //可见的方位 由东北西南 地点决定
        val latLngBounds = projection.visibleRegion.latLngBounds
        val size = mClusterItems.size
        // Greedy grouping: each park joins the first cluster in list order within
        // mClusterDistance, else starts its own. With a 100 m radius and parks at 0, 60 and 130 m
        // along a line measured from the first, the first two share a cluster and the third starts
        // a new one.
        for (i in 0 until size) {
            try {
                val park = mClusterItems[i]
                if (mIsCanceled) {
                    return
                }
                val latLng = AMapConfigUtils.getParkingLatLng(park.lat, park.lng)

                //是属于该聚类的范围内
                if (latLngBounds.contains(latLng)) {
                    //看看有没有该聚类
                    val cluster = getCluster(latLng!!, mClusters)
                    if (cluster != null) {
                        cluster.addClusterItem(park) //加入元素
                    } else {
                        val mCluster = Cluster(latLng)
                        mClusters.add(mCluster)
                        mCluster.addClusterItem(park)
                    }
                }
            } catch (t: Exception) {
                // A failing park is logged and skipped, and the loop goes on with the next one.
                t.printStackTrace()
            }
        }
        // A copy is handed to the marker thread so later clearing of mClusters on this thread does
        // not change the list it draws.
        val clusters: MutableList<Cluster> =  mutableListOf()
        clusters.addAll(mClusters) //所有的聚类元素
        val message = Message.obtain()
        message.what = MarkerHandler.ADD_CLUSTER_LIST
        message.obj = clusters
        // Checked again before sending, so a cancelled pass never reaches the marker thread.
        if (mIsCanceled) {
            return
        }
        mMarkerHandler?.sendMessage(message)
    }

    /**
     * 查找与该点距离小于聚类距离的聚类
     */
    private fun getCluster(latLng: LatLng, clusters: List<Cluster>): Cluster? {
        for (cluster in clusters) {
            // 判断
            val distance = AMapUtils.calculateLineDistance(latLng, cluster.getCenterLatLng())
            // At zoom 18 or above nothing merges, so every visible park gets its own cluster.
            if (distance < mClusterDistance && aMap.cameraPosition.zoom < 18) { //可视距离小于聚类距离 并且地图大小 小于 18
                return cluster //就返回该聚类
            }
        }
        return null
    }

    /**
     * 刷新聚合后的元素
     * @param clusters
     */
    private fun addClusterToMap(clusters: MutableList<Cluster>) {
        // Iterates over a snapshot because the loop removes entries from mAddMarkers.
        val removeMarkers: MutableList<Marker> = ArrayList(mAddMarkers)
        val alphaAnimation = AlphaAnimation(1f, 0f)

        myAnimationListener?.setData(removeMarkers)

        for (marker in removeMarkers) {
            var isRemove = true
            // Every marker in mAddMarkers has a Cluster object, set in addSingleClusterToMap or
            // the two-argument updateCluster.
            val cluster = marker.getObject() as Cluster
            //比较集群标记和集群的相对经纬度 如果存在集群marker中 而不存在集群中
            for (c in clusters) {
                //比较集合簇的中心经纬度
                if (cluster.getCenterLatLng() == c.getCenterLatLng()) {
                    isRemove = false //代表没必要删去
                    break
                }
            }
            if (!isRemove) {
                continue
            }

            //如果存在集群rker中 而不存在集群中 则需要删去 连按键动画
            alphaAnimation.setDuration(200)
            marker.setAnimation(alphaAnimation)
            marker.setAnimationListener(myAnimationListener)
            myAnimationListener?.setData(deleteCluster)
            marker.startAnimation()
            synchronized(deleteCluster) { deleteCluster.add(marker) }
            mAddMarkers.remove(marker)
        }

        // A new cluster whose center equals an existing marker's position reuses that marker with
        // a fresh icon; any other cluster gets a new marker.
        for (cluster in clusters) {
            var isAdd = true
            for (marker in mAddMarkers) {
                if (cluster.getCenterLatLng() == marker.getPosition()) { //集合的中心位置
                    isAdd = false
                    updateCluster(cluster, marker)
                    break
                }
            }
            if (!isAdd) {
                continue
            }
            //添加单个的集群到map上
            addSingleClusterToMap(cluster)
        }
    }

    fun setAlphaAnimation(fromAlpha: Float, toAlpha: Float): AlphaAnimation {
        return AlphaAnimation(fromAlpha, toAlpha)
    }

    fun setScaleAnimation(fromX: Float, toX: Float, fromY: Float, toY: Float): ScaleAnimation {
        return ScaleAnimation(fromX, toX, fromY, toY)
    }

    // 初始化 Handler
    class MarkerHandler(looper: Looper, overlay: ClusterOverlay) : Handler(looper) {
        private val reference: WeakReference<ClusterOverlay> = WeakReference<ClusterOverlay>(overlay)

        companion object {
            const val ADD_CLUSTER_LIST: Int = 0
            const val ADD_SINGLE_CLUSTER: Int = 1
            const val UPDATE_SINGLE_CLUSTER: Int = 2
        }

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                ADD_CLUSTER_LIST -> {
                    val clusters = msg.obj as MutableList<Cluster>
                    try {
                        // An empty list is ignored, so the markers already shown stay in place.
                        if (clusters.isNotEmpty()) {
                            reference.get()!!.addClusterToMap(clusters)
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }

                ADD_SINGLE_CLUSTER -> {
                    val cluster = msg.obj as Cluster
                    reference.get()!!.addSingleClusterToMap(cluster)
                }

                UPDATE_SINGLE_CLUSTER -> {
                    val updateCluster = msg.obj as Cluster
                    reference.get()!!.updateCluster(updateCluster)
                }
            }
        }
    }

    /**
     * When isRemove is true the marker leaves both the map and mAddMarkers only once the animation
     * has ended.
     */
    fun startMarkerScaleAnimation(marker: Marker, animation: Animation, isRemove: Boolean) {
        marker.setAnimation(animation)

        marker.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart() {
                // 动画开始的回调
            }

            override fun onAnimationEnd() {

                if (isRemove) {
                    marker.remove()
                    mAddMarkers.remove(marker)
                }
            }
        })
        marker.startAnimation()
    }


    /**
     * 将散点添加到地图上
     * 添加单个的集群到map上
     * 通过对应的元素位置和信息 再结合Marker的信息 得到对应的页面元素
     */
    private fun addSingleClusterToMap(cluster: Cluster) {

        // The marker sits at the first item's position and carries that item's JSON as its
        // snippet.
        val clusterItems = cluster.getClusterItems()
        //获取附近集群点 维度 以及 封装好的展示信息
        val latLng = AMapConfigUtils.getParkingLatLng(clusterItems.get(0).lat, clusterItems.get(0).lng)
        val jsonData = GsonUtils.instance.getBeanToJson(clusterItems.get(0))
        //  获取多个停车场的聚合图标 or 单个停车场类型图标
        val bitmapDescriptor = mClusterRender?.getBitmapDes(cluster)!!
        val anchorX = 16.0f / bitmapDescriptor.width


        val startAnim = setAlphaAnimation(0f, 1f)
        startAnim.setDuration(200)

        val markerOptions = MarkerOptions().anchor(anchorX, 1f).icon(bitmapDescriptor).position(latLng).snippet(jsonData)
        val marker = aMap.addMarker(markerOptions)
        marker.setAnimation(startAnim)   //开始的透明度动画
        // Binding the cluster lets onMarkerClick and addClusterToMap get it back from the marker.
        marker.setObject(cluster) //对应的信息
        marker.startAnimation()
        cluster.setMarker(marker)
        mAddMarkers.add(marker)
    }

    /**
     * For each detail marker, rebuilds the park from its snippet JSON, plays a 200 ms horizontal
     * shrink with a fade, removes the marker when the animation ends, and hands the park back to
     * clustering as its own cluster; the list is then emptied.
     */
    fun reverseMarker() {
        if (changeMarker.isNotEmpty()) {
            for (marker: Marker in changeMarker) {
                val instance = GsonUtils.instance
                val json: String = marker.snippet
                var data: MapPark? = try {
                    instance.gson.fromJson(json, MapPark::class.java)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    null
                }
                // 创建 Marker 的动画
                val scaleAnimation = setScaleAnimation(1f, 0f, 1f, 1f)
                val alphaAnimation = setAlphaAnimation(1f, 0f)
                // 创建动画集合
                val animationSet = AnimationSet(true)
                animationSet.setDuration(200)
                // 将两个动画添加到动画集合中
                animationSet.addAnimation(scaleAnimation)
                animationSet.addAnimation(alphaAnimation)
                marker.setAnimation(animationSet)

                marker.startAnimation() //开启单个Marker 的标记集合
                marker.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationEnd() {
                        marker.remove()
                    }
                    override fun onAnimationStart() {
                        // 动画开始的回调
                    }

                })
                addClusterItems(data!!)
            }
            changeMarker.clear()
        }
    }


    /**
     * Detail marker with no Cluster object, so clicking it fires the closed listener. It grows
     * sideways and fades in over 200 ms, and stays in changeMarker until reverseMarker removes it.
     */
    fun addMarker(icon: BitmapDescriptor, mapPark: MapPark) {
        val anchorX =16.0f / (icon.width) //  turn a scale

        val latLng = AMapConfigUtils.getParkingLatLng(mapPark.lat, mapPark.lng) // 经纬度
        val gsonUtils = GsonUtils.instance
        val jsonData = gsonUtils.getBeanToJson(mapPark)
        val markerOptions = MarkerOptions().anchor(anchorX, 1f).icon(icon).position(latLng).snippet(jsonData)
        val marker = aMap.addMarker(markerOptions)
        val startAnim = setScaleAnimation(0f, 1f, 1f, 1f)
        val alphaAnimation = setAlphaAnimation(0f, 1f)

        // 创建动画集合
        val animationSet = AnimationSet(true)
        animationSet.setDuration(200)
        // 将两个动画添加到动画集合中
        animationSet.addAnimation(startAnim)
        animationSet.addAnimation(alphaAnimation)

        marker.setAnimation(animationSet)  // 开始的缩放及透明度动画
        marker.startAnimation()
        changeMarker.add(marker)

    }

    /**
     * 计算单个停车场的聚类
     * @param clusterItem
     */
    private fun calculateSingleCluster(clusterItem: MapPark) {
        val projection = aMap.projection
        val latLngBounds = projection.visibleRegion.latLngBounds
        //coordinate
        val latLng = AMapConfigUtils.getParkingLatLng(clusterItem.lat, clusterItem.lng)
        //看经纬度是否包含在可视范围内
        if (!latLngBounds.contains(latLng)) {
            return
        }
        //有可能需要修改 或者增加一个聚类
        val cluster = getCluster(latLng!!, mClusters)
        if (cluster != null) {
            cluster.addClusterItem(clusterItem)
            val message = Message.obtain()
            message.what = MarkerHandler.UPDATE_SINGLE_CLUSTER
            message.obj = cluster
            // Only the latest update for this cluster posted within 5 ms is delivered. An earlier
            // pending update for the same cluster is dropped.
            mMarkerHandler?.removeMessages(MarkerHandler.UPDATE_SINGLE_CLUSTER, cluster)
            // The 5 ms delay, combined with removing pending messages for the same cluster, folds
            // rapid additions into one icon refresh.
            mMarkerHandler?.sendMessageDelayed(message, 5)
        } else {
            val cluster = Cluster(latLng)
            mClusters.add(cluster)
            cluster.addClusterItem(clusterItem)

            val message = Message.obtain()
            message.what = MarkerHandler.ADD_SINGLE_CLUSTER
            message.obj = cluster
            mMarkerHandler?.sendMessage(message)
        }
    }

    /**
     * Always creates a new one-park cluster with no distance check and does not add the park to
     * mClusterItems; the posted block keeps changes to mClusters on the cluster thread.
     */
    fun addClusterItems(item: MapPark) {

        val latLng = AMapConfigUtils.getParkingLatLng(item.lat, item.lng)
        val cluster = Cluster(latLng!!)
        mSignClusterHandler?.post {
            mClusters.add(cluster) //地图上该点的标识
            cluster.addClusterItem(item) //该点的标记元素
            val message = Message.obtain()
            message.what = MarkerHandler.ADD_SINGLE_CLUSTER
            message.obj = cluster
            mMarkerHandler?.sendMessage(message)
        }

    }

    /**
     * Recomputes the radius for the current zoom, e.g. 2.5 m per pixel with clusterSize 40 gives
     * 100 m, then requests a full pass.
     */
    fun updateClusters() {
        mPXInMeters = aMap.scalePerPixel //更新缩放比例
        mClusterDistance = mPXInMeters * clusterSize//重新更新聚类的可视距离
        assignClusters() //确定单点还是集群
    }

    /**
     * 计算后处理完手势操作 对集群点的元素增加
     */
    fun addClusterItem(item: MapPark) {
        val message = Message.obtain()
        message.what = SignClusterHandler.CALCULATE_SINGLE_CLUSTER
        message.obj = item
        mSignClusterHandler?.sendMessage(message)
    }

    // 在后台线程计算聚类的 Handler
    class SignClusterHandler(looper: Looper, overlay: ClusterOverlay) :
        Handler(looper) {
        private val reference: WeakReference<ClusterOverlay> = WeakReference(overlay)

        companion object {
            // Not 0: removeMessages(0) would also drop the runnables posted to this handler.
            const val CALCULATE_CLUSTER: Int = 2
            const val CALCULATE_SINGLE_CLUSTER: Int = 1
        }

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                CALCULATE_CLUSTER -> reference.get()!!.calculateClusters()
                CALCULATE_SINGLE_CLUSTER -> {
                    val clusterItem = msg.obj as MapPark
                    reference.get()!!.mClusterItems.add(clusterItem)
                    Log.i("jane.doe", "calculate single cluster")
                    reference.get()!!.calculateSingleCluster(clusterItem) //计算单个聚类信息
                }
            }
        }
    }

    /**
     * Re-asks the renderer for the icon of the marker the cluster already owns after an item was
     * added; a cluster without a marker is left as it is.
     */
    private fun updateCluster(cluster: Cluster) {
        val marker = cluster.getMarker()

        //更新点聚类上的marker
        if (marker != null) {
            marker.setIcon(mClusterRender?.getBitmapDes(cluster))
        }
    }

    /**
     * Rebinds a marker kept from an earlier pass to the new cluster object so clicks and later
     * comparisons use the current items.
     */
    private fun updateCluster(cluster: Cluster, marker: Marker) {
        marker.setIcon(mClusterRender?.getBitmapDes(cluster)) //更新聚类图标
        marker.setObject(cluster) //绑定对应的聚类对象
        cluster.setMarker(marker)
    }

    /**
     * Detaches animations from every marker on screen.
     */
    fun clearAnimator() {
        for (marker in aMap.mapScreenMarkers) {
            marker.setAnimation(null)
        }
    }

    // 退出两个线程，页面销毁时调用
    fun onDestroy() {
        mMarkerHandlerThread.quit()
        mSignClusterThread.quit()
    }

    /**
     * True while any detail marker from addMarker is still shown.
     */
    fun isShowDetails(): Boolean {
        return changeMarker.isNotEmpty()
    }

    interface OnMarkerClosedListener {
        fun onClickClosed()
    }

    fun setOnMarkerClosedListener(listener: OnMarkerClosedListener) {
        markerClosedListener = listener
    }

    fun setOnMarkerClosedListener( method:() -> Unit) {
        markerClosedListener = object : OnMarkerClosedListener {
            override fun onClickClosed() {
                method()
            }
        }
    }
}
