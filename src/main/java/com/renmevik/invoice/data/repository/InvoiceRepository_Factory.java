/*
 * Supplies InvoiceRepository for dependency injection through one shared factory: create returns
 * that factory, and each get call builds a new InvoiceRepository with no arguments.
 */
package com.renmevik.invoice.data.repository;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class InvoiceRepository_Factory implements Factory<InvoiceRepository> {
  private static final InvoiceRepository_Factory INSTANCE = new InvoiceRepository_Factory();

  @Override
  public InvoiceRepository get() {
    return new InvoiceRepository();
  }

  public static Factory<InvoiceRepository> create() {
    return INSTANCE;
  }
}
