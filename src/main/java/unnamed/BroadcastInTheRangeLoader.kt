/*
 * Loads guide broadcasts for the range start..stop in the background, grouped into one list per
 * local channel id. The range is covered by guide nodes. Nodes that are already synced are read
 * from the local broadcast table. The rest are fetched from the EPG endpoint, parsed, written to
 * that table, and their channels are recorded on the node. Recordings for all requested channels
 * are read once and attached to broadcasts by external id. Both paths add through
 * addBroadcastInCaseOfLimit, which caps each list at limit and skips repeated external ids, and
 * subclasses can post-process each node through the two onFinish hooks.
 */
package unnamed

import android.content.Context
import android.support.v4.util.ArrayMap
import android.support.v4.util.SimpleArrayMap
import android.text.TextUtils
import com.alrimex.ch.tv.android.model.Broadcast
import com.alrimex.ch.tv.android.model.Channel
import com.alrimex.ch.tv.android.model.Recording
import java.io.IOException
import java.sql.SQLException
import java.util.Date
import kotlin.properties.Delegates
import retrofit.client.Response
import unnamed.ContentContract.ChannelColumns

/**
 * start and stop are epoch milliseconds, as the Date logging shows. A negative stop is read as
 * unbounded on the DB path. A limit of zero or less means no cap per channel. runningInBounds
 * drops edge-crossing broadcasts on the network path and is passed to the DB query. state is
 * copied unchanged into every result.
 */
open class BroadcastInTheRangeLoader
@JvmOverloads
constructor(
    context: Context, private val start: Long, private val stop: Long,
    private val channelDecorator: ChannelMapProvider = EmptyChannelMapProvider(),
    private val state: Int = 0,
    private val limit: Int = 0,
    private val runningInBounds: Boolean = false
) : BaseAsyncLoader<BroadcastInTheRangeLoaderResult>(context) {

    @Throws(SQLException::class, ApiException::class)
    override fun doLoadInBackground(): BroadcastInTheRangeLoaderResult {
        val startTime = System.currentTimeMillis()
        TagLogger.debug(logTag, "Loading started at: " + Date(start) + " finished at: " + Date(stop))
        val channelsMap = channelDecorator.channelMap
        // Without channels nothing can be matched, so an empty result is returned before any node
        // is synced or queried.
        if (channelsMap.isEmpty()) {
            return BroadcastInTheRangeLoaderResult(LinkedHashMap(0), ArrayMap<Long, Recording>(), state)
        }
        val nodeDao = DaoManager.getDao(GuideNode::class.java) as GuideViewNodeDao
        val nodes = listOfNodesInTheRange(nodeDao)
        if (nodes.isEmpty()) {
            return BroadcastInTheRangeLoaderResult(LinkedHashMap(0), ArrayMap<Long, Recording>(), state)
        }

        // Pre-creating a list for every channel fixes the result's channel order to the iteration
        // order of channelsMap; lists still empty at the end are dropped.
        val channelToBroadcastMap = buildMapByChannels(channelsMap, limit)
        // Filled at most once, on the first node that goes to the network, so the
        // external-to-local channel id table is never queried when every node is read from the DB.
        val includeNodesChannelIdsMap: SimpleArrayMap<String, Long> = ArrayMap<String, Long>()

        val channelIds = ChannelUtilsKt.listOfIds(channelsMap.values.toList())
        val channelExtIds = channelsMap.keys
        TagLogger.debug(logTag, "doLoadInBackground# channelExtIds = ${channelExtIds}")

        //fetch all recording at once instead of fetching them in each node
        val recordingsMap = fetchRecordings(channelIds, nodes[0].startTime, nodes[nodes.size - 1].endTime)
        TagLogger.debug(logTag, " Benchmark time recordings fetch: " + (System.currentTimeMillis() - startTime))

        for (node in nodes) {
            TagLogger.debug(logTag, "doLoadInBackground# node = ${node}")
            // && binds tighter than ||. A COMPLETED node is always read from the DB, and a
            // FINISHED node only when containsNone holds for its initial ext ids and the requested
            // ones. Every other case goes to the network.
            if (node.state == GuideNode.SyncedState.COMPLETED || node.state == GuideNode.SyncedState.FINISHED && node.containsNone(node.initChannelExtIds, channelExtIds)) {
                // Each node reads only its part of the range. A negative stop means no upper
                // bound, so the DB query then ends at this node's endTime.
                loadFromDb(channelToBroadcastMap, channelsMap, channelIds, recordingsMap, Math.max(start, node.startTime), if (stop < 0) Math.min(Long.MAX_VALUE, node.endTime) else Math.min(stop, node.endTime))
            } else {
                // otherwise fetch the node's EPG from the server
                if (includeNodesChannelIdsMap.isEmpty()) {
                    includeNodesChannelIdsMap.putAll(DbHelper.queryIdMap(context, ChannelColumns.CONTENT_URI))
                }
                // I/O and API failures are stored inside loadFromNetwork, so one failing node does
                // not stop the remaining nodes.
                loadFromNetwork(channelToBroadcastMap, includeNodesChannelIdsMap, channelsMap, recordingsMap, node)
            }
        }
        TagLogger.debug(logTag, " Benchmark time: " + (System.currentTimeMillis() - startTime))

        // The recordings map is returned whole, including recordings whose broadcasts were not
        // added to any list.
        return BroadcastInTheRangeLoaderResult(filterChannelToBroadcastMapToRemoveEmptyChannels(channelToBroadcastMap), recordingsMap, state)
    }

    // Hook called after each network node is parsed, with the requested channels that the node
    // lists; empty here.
    @Throws(SQLException::class, ApiException::class)
    protected open fun onFinishNetworkLoading(channelToBroadcast: MutableMap<Long, MutableList<Broadcast>>, channels: List<Channel>,
                                              recordings: SimpleArrayMap<Long, Recording>) {
    }

    // Hook called after each DB node. broadcasts holds only those reaching the node's clipped stop
    // while their list had room, so it is empty when limit is zero or less.
    @Throws(SQLException::class, ApiException::class)
    protected open fun onFinishDBLoading(channelToBroadcast: MutableMap<Long, MutableList<Broadcast>>, broadcasts: MutableList<Broadcast>,
                                         recordings: Map<Long, Recording>) {
    }

    // A missing channel gets a fresh list sized to limit that is not stored here. loadFromDb puts
    // it into the map; the network path does not.
    protected fun createBroadcastList(channelToBroadcast: Map<Long, MutableList<Broadcast>>, channelId: Long): MutableList<Broadcast> {
        return channelToBroadcast[channelId] ?: ArrayList<Broadcast>(limit)
    }

    // With limit 2, a list already holding two broadcasts comes back unchanged. With limit 0, any
    // broadcast whose external id is not yet in the list is appended. The same list is returned so
    // loadFromDb can put it into the map.
    protected fun addBroadcastInCaseOfLimit(broadcastList: MutableList<Broadcast>, broadcast: Broadcast): MutableList<Broadcast> {
        when {
            limit > 0 && broadcastList.size < limit && isBroadcastNotDuplicate(broadcastList, broadcast) ->
                broadcastList.add(broadcast)
            limit <= 0 && isBroadcastNotDuplicate(broadcastList, broadcast) ->
                broadcastList.add(broadcast)
        }
        return broadcastList
    }

    private fun loadFromNetwork(channelToBroadcast: MutableMap<Long, MutableList<Broadcast>>,
                                channelIdsMapping: SimpleArrayMap<String, Long>, filteredChannels: Map<String, Channel>,
                                recordings: Map<Long, Recording>, node: GuideNode) {
        val nodeStart = node.startTime
        val nodeStop = node.endTime
        val maxStop = maxOf(nodeStop, this@BroadcastInTheRangeLoader.stop)
        // The cast relies on the ArrayMap built in doLoadInBackground. Only channels that have a
        // local id and are among the node's initial ext ids are requested.
        val filterChannelIds = (channelIdsMapping as ArrayMap<String, Long>).keys.filter { extId -> node.initChannelExtIds.contains(extId) }
        // Collects the ext ids of parsed broadcasts that have a local channel id; end() stores
        // them on the node.
        val addedChannelExtIds = HashSet<String>(filterChannelIds.size)
        // The object's start and stop fields shadow the loader's range, which is reached as
        // this@BroadcastInTheRangeLoader. broadcastsToInsert throws on read until begin() has set
        // it.
        val parser = BroadcastListParser(object : ListCallback<Broadcast> {
            private var count = 0
            private var startMillis: Long = 0
            private var start = 0L
            private var stop = 0L

            private var broadcastsToInsert: MutableList<Broadcast> by Delegates.notNull()

            override fun begin() {
                broadcastsToInsert = ArrayList()
                startMillis = System.currentTimeMillis()
            }

            override fun add(broadcast: Broadcast) {
                // The count also includes broadcasts dropped below for an unknown channel.
                count++
                val extId = broadcast.channelExternalId
                val id = channelIdsMapping[extId]
                // A broadcast whose channel ext id has no local id is neither written to the DB
                // nor returned.
                if (id != null) {
                    broadcast.channelId = id
                    broadcastsToInsert.add(broadcast)
                    // Every mapped broadcast is written to the DB, but only those of requested
                    // channels go into the result.
                    if (!filteredChannels.isEmpty() && filteredChannels.containsKey(extId)) {
                        broadcast.channel = filteredChannels.get(extId)
                        broadcast.recording = recordings[broadcast.externalId]
                        addToChannelList(broadcast, createBroadcastList(channelToBroadcast, id))
                    }
                    addedChannelExtIds.add(extId)
                }
            }

            private fun addToChannelList(broadcast: Broadcast, list: MutableList<Broadcast>) {
                addIfInRange(broadcast, list)
            }

            private fun addIfInRange(broadcast: Broadcast, list: MutableList<Broadcast>) {
                start = broadcast.start
                stop = broadcast.stop
                //Strictly in bounds
                if (start >= this@BroadcastInTheRangeLoader.start && start <= this@BroadcastInTheRangeLoader.stop && this.stop <= this@BroadcastInTheRangeLoader.stop && this.stop >= this@BroadcastInTheRangeLoader.start) {
                    addBroadcastInCaseOfLimit(list, broadcast)
                }
                // For the range 1000..2000, these add 900..1500 (crosses the start), 900..2100
                // (covers the range) and 1500..2100 (crosses the stop). A broadcast starting
                // exactly at 1000 matches both here and above, and the duplicate check keeps it
                // once.
                if (!this@BroadcastInTheRangeLoader.runningInBounds) {
                    //If broadcast overlaps the range user was interested in
                    if (start <= this@BroadcastInTheRangeLoader.start && start <= this@BroadcastInTheRangeLoader.stop && this.stop <= this@BroadcastInTheRangeLoader.stop && this.stop > this@BroadcastInTheRangeLoader.start) {
                        addBroadcastInCaseOfLimit(list, broadcast)
                    } else if (start <= this@BroadcastInTheRangeLoader.start && start <= this@BroadcastInTheRangeLoader.stop && this.stop >= this@BroadcastInTheRangeLoader.start && this.stop >= this@BroadcastInTheRangeLoader.stop) {
                        addBroadcastInCaseOfLimit(list, broadcast)
                    } else if (start > this@BroadcastInTheRangeLoader.start && start <= this@BroadcastInTheRangeLoader.stop && this.stop > this@BroadcastInTheRangeLoader.start && this.stop >= this@BroadcastInTheRangeLoader.stop) {
                        addBroadcastInCaseOfLimit(list, broadcast)
                    }
                }
            }

            override fun end() {
                TagLogger.debug(logTag, "Number of epgs to insert in db per node: " + count)
                TagLogger.debug(logTag, "FINISHED PARSING RESPONSE: " + (System.currentTimeMillis() - startMillis))


                // Writes all of the node's mapped broadcasts in one updateAll, then adds the
                // channels to the node. An SQLException is stored in exception rather than thrown,
                // and the list is cleared either way.
                try {
                    val offerDao = DaoManager.getDao(Broadcast::class.java) as BroadcastDao
                    offerDao.updateAll(broadcastsToInsert)
                    //Add actual channels to node
                    val dao = DaoManager.getDao(GuideNode::class.java) as GuideViewNodeDao
                    dao.addChannels(node, addedChannelExtIds)
                } catch (e: SQLException) {
                    exception = e
                    TagLogger.error(logTag, "Can't instantiate broadcast dao.", e)
                } finally {
                    broadcastsToInsert.clear()
                }

            }
        })
        try {
            val startMillis = System.currentTimeMillis()
            // Passes null rather than an empty string when no channel qualifies.
            val response: Response = EpgEndpointImpl.getInstance(context).getEPG(nodeStart, nodeStop, if (filterChannelIds.isEmpty()) null else TextUtils.join(",", filterChannelIds), 0, true, 0, false)
            TagLogger.debug(logTag, "Server request to get epg per node response time: " + (System.currentTimeMillis() - startMillis))
            // Parsing runs the callback, including end()'s DB writes, before the hook is called.
            parser.parse(response.body.`in`())
            // The cast holds because the recordings repository returns an ArrayMap.
            onFinishNetworkLoading(channelToBroadcast, filterChannelIds.mapNotNull { filteredChannels[it] }, recordings as SimpleArrayMap<Long, Recording>)
        } catch (e: IOException) {
            // Failures are kept in exception and not rethrown. An SQLException from the hook is
            // not caught here and leaves doLoadInBackground.
            exception = e
            TagLogger.error(logTag, e.message)
        } catch (e: ApiException) {
            exception = e
            TagLogger.error(logTag, e.message)
        }

    }

    @Throws(SQLException::class, ApiException::class)
    private fun loadFromDb(channelToBroadcast: MutableMap<Long, MutableList<Broadcast>>, channelMap: Map<String, Channel>,
                           channelIds: List<Long>, recordingsMap: Map<Long, Recording>, start: Long, stop: Long) {
        var startTime = System.currentTimeMillis()
        val latestBroadcasts = ArrayList<Broadcast>()

        val dao = DaoManager.getDao(Broadcast::class.java) as BroadcastDao
        // start and stop here are the node-clipped parameters, not the loader's fields.
        val broadcasts = dao.queryByChannelAndIds(start, stop, channelIds, runningInBounds)

        TagLogger.debug(logTag, " Benchmark time query: " + (System.currentTimeMillis() - startTime))
        //Map broadcasts to channel lists
        if (broadcasts != null && !broadcasts.isEmpty()) {
            val lastBroadcastIndex = broadcasts.size - 1
            for (i in 0..lastBroadcastIndex) {
                val broadcast = broadcasts[i]
                // One that ended as the range starts is over: it is not the range's current one.
                if (broadcast.stop <= start) continue
                broadcast.recording = recordingsMap.get(broadcast.externalId)
                broadcast.channel = channelMap.get(broadcast.channelExternalId)
                val list = createBroadcastList(channelToBroadcast, broadcast.channelId)
                channelToBroadcast.put(broadcast.channelId, addBroadcastInCaseOfLimit(list, broadcast))
                // The size is read after adding. With limit 3 and stop 3000, a broadcast running
                // 2800..3100 that became its channel's second entry is collected.
                if (limit > 0 && stop <= broadcast.stop && list.size < limit) {
                    latestBroadcasts.add(broadcast)
                }
            }
        }
        TagLogger.debug(logTag, " Benchmark time query and parse: " + (System.currentTimeMillis() - startTime))
        startTime = System.currentTimeMillis()
        onFinishDBLoading(channelToBroadcast, latestBroadcasts, recordingsMap)
        TagLogger.debug(logTag, " Benchmark time query and parse after 2 br: " + (System.currentTimeMillis() - startTime))

    }

    // This is a linear scan by external id, so filling one list with n broadcasts costs O(n²)
    // comparisons.
    private fun isBroadcastNotDuplicate(list: List<Broadcast>, broadcast: Broadcast): Boolean {
        // A broadcast read by two nodes (one running over their boundary) is kept once.
        return list.none { it.externalId == broadcast.externalId }
    }

    // Keys are local channel ids, and a null channel value is skipped.
    private fun buildMapByChannels(channels: Map<String, Channel>, limit: Int): LinkedHashMap<Long, MutableList<Broadcast>> {
        val map = LinkedHashMap<Long, MutableList<Broadcast>>(channels.size)
        val keys = channels.keys
        for (key in keys) {
            val channel = channels[key]
            if (channel != null) {
                val id = channel.id
                val list = if (limit > 0) ArrayList<Broadcast>(limit) else ArrayList<Broadcast>()
                map.put(id, list)
            }
        }
        return map
    }

    private fun listOfNodesInTheRange(dao: GuideViewNodeDao): List<GuideNode> {
        // Nodes are synced when none covers the range: the table is empty, or they are stale and
        // another day is asked for (a day's own sync, SyncTask, makes its node). Later loads reuse
        // the stored nodes and their states.
        if (dao.findInRange(start, stop).isEmpty()) {
            dao.sync()
        }
        TagLogger.debug(logTag, "doLoadInBackground# syncing nodes")
        // Queried again so that nodes created by sync are returned; when the first query already
        // found nodes, this simply repeats it.
        val nodes = dao.findInRange(start, stop)
        return nodes
    }

    @Throws(SQLException::class)
    private fun fetchRecordings(channelIds: List<Long>, rangeStart: Long, rangeStop: Long): Map<Long, Recording> {
        val recordingsDao = DaoManager.getDao(Recording::class.java) as RecordingDao
        // Both load paths look these keys up by broadcast external id.
        return recordingsDao.queryMapByIdsInRange(channelIds, rangeStart, rangeStop)
    }

    private fun filterChannelToBroadcastMapToRemoveEmptyChannels(channelToBroadcastMap: Map<Long, MutableList<Broadcast>>): Map<Long, MutableList<Broadcast>> {
        // The copy keeps channel order and leaves the input map unchanged. Removing through the
        // values iterator removes the whole entry, so channels without broadcasts disappear.
        val result = LinkedHashMap(channelToBroadcastMap)
        val values = result.values
        val iterator = values.iterator()
        while (iterator.hasNext()) {
            val list = iterator.next()
            if (list.isNotEmpty()) continue
            iterator.remove()
        }
        return result
    }

    companion object {

        private val logTag = TagLogger.makeTag(BroadcastInTheRangeLoader::class.java)
    }

}
