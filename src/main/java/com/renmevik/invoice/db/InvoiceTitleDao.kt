/*
 * Stores InvoiceTitle rows locally with LitePal through the lazily built singleton `instance`,
 * whose constructor opens the database once. Queries and bulk changes filtered on the "userid"
 * column read getUserId() at call time, so they act on whichever user is current when called.
 * Single-row methods work by primary key instead and ignore the user.
 */
package com.renmevik.invoice.db

import com.renmevik.invoice.bean.InvoiceTitle
import com.renmevik.provider.ext.getUserId

import org.litepal.LitePal
import org.litepal.crud.LitePalSupport

class InvoiceTitleDao {

    init {
        LitePal.getDatabase()
    }

    fun save(bean: LitePalSupport) {
        bean.save()
    }

    fun update(bean: LitePalSupport, id: Long) {
        bean.update(id)
    }

    fun updateAll(bean: LitePalSupport, id: Long) {
        // Writes the bean's set fields into every row of the current user, not into one row.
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

    fun find(flag: Int): List<InvoiceTitle> {
        // The flag is turned into a string because LitePal where arguments are strings. For
        // example, flag 1 matches rows whose flag column is "1".
        val query = LitePal.where("userid = ? and flag = ?", getUserId(), flag.toString())
        return query.find(InvoiceTitle::class.java)

    }


    fun findAllAsync(bean: InvoiceTitle) {
        val id = bean.id
        LitePal.findAllAsync(InvoiceTitle::class.java).listen {
        }
    }

    fun saveAsync(bean: InvoiceTitle) {
        bean.saveAsync().listen {

        }
    }

    companion object {

        /**
         * This is built on first access under Kotlin's default synchronized lazy, so all callers
         * share one DAO.
         */
        val instance: InvoiceTitleDao by lazy {
            InvoiceTitleDao()
        }
    }
}
