/*
 * Sends InvoiceTitle records to LitePal through one shared, lazily built instance. Building that
 * instance opens the database. Every query or delete that filters by user reads getUserId() when
 * it is called.
 */
package com.renmevik.payment.db

import com.renmevik.payment.entity.bean.InvoiceTitle
import com.renmevik.provider.ext.getUserId
import org.litepal.LitePal
import org.litepal.crud.LitePalSupport

class InvoiceTitleDao {

    /**
     * LitePal.getDatabase() creates the database if it does not exist yet.
     */
    init {
        LitePal.getDatabase()
    }

    companion object {
        val instance: InvoiceTitleDao by lazy {
            InvoiceTitleDao()
        }
    }

    fun save(bean: LitePalSupport) {
        bean.save()
    }

    fun update(bean: LitePalSupport, id: Long) {
        bean.update(id)
    }

    fun updateAll(bean: LitePalSupport, id: Long) {
        // Rows are picked by the current user id only, so every row for that user gets the bean's
        // fields.
        bean.updateAll("userid = ?", getUserId())
    }

    fun delete(id: Long) {
        LitePal.delete(InvoiceTitle::class.java, id)
    }

    fun deleteAll() {
        LitePal.deleteAll(InvoiceTitle::class.java, "userid = ?", getUserId())
    }

    fun find(id: Long) {
        LitePal.find(InvoiceTitle::class.java, id)
    }

    fun findAll() {
        LitePal.findAll(InvoiceTitle::class.java)
    }

    fun find(flag:Int): List<InvoiceTitle> {
        // LitePal takes its where arguments as strings. For example, flag 1 matches the current
        // user's rows where flag = '1'.
        return LitePal.where("userid = ? and flag = ?", getUserId(),flag.toString()).find(InvoiceTitle::class.java)
    }

    fun findAllAsync(bean: InvoiceTitle) {
        bean.id
        LitePal.findAllAsync(InvoiceTitle::class.java)
            .listen { }
    }

    fun saveAsync(bean: InvoiceTitle) {
        bean.saveAsync().listen { }
    }
}
