/*
 * Checks image upload through UploadService, built by hand from the generated Dagger factories in
 * the same chain UploadModule provides it. The ShiminTestSupport instance sets up and tears down
 * the environment around each test. Results are checked both in the returned UploadImageBean
 * objects and in the "uploads" table of ShiminTestSupport's server store, where rows follow upload
 * order.
 */
package com.renmevik.tingche.subjoin;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.renmevik.shimin.ShiminTestSupport;
import com.renmevik.tingche.subjoin.bean.UploadImageBean;
import com.renmevik.tingche.subjoin.data.repository.SubjoinRepository_Factory;
import com.renmevik.tingche.subjoin.injection.module.UploadModule;
import com.renmevik.tingche.subjoin.injection.module.UploadModule_ProvidesUploadServiceFactory;
import com.renmevik.tingche.subjoin.service.UploadService;
import com.renmevik.tingche.subjoin.service.impl.UploadServiceImpl_Factory;
import com.renmevik.tingche.subjoin.service.impl.UploadServiceImpl_MembersInjector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/** Image upload through UploadService as the user and park.manager components wire it (UploadModule). */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {
    private final ShiminTestSupport t = new ShiminTestSupport();

    @Before
    public void setUp() {
        t.setUp();
    }

    @After
    public void tearDown() {
        t.tearDown();
    }

    private static UploadService uploadService() {
        // Chains the generated factories: repository into the members injector, into the
        // implementation factory, into the module's provider; get() yields the service.
        return UploadModule_ProvidesUploadServiceFactory.create(new UploadModule(),
                UploadServiceImpl_Factory.create(UploadServiceImpl_MembersInjector.create(SubjoinRepository_Factory.create()))).get();
    }

    private static File image(String name, int size) throws Exception {
        // Each file gets its own temp directory, so two files both named "a.jpg" can exist at
        // once. Contents are zero bytes of the given size, since only name and size are checked.
        File f = new File(Files.createTempDirectory("upload").toFile(), name);
        Files.write(f.toPath(), new byte[size]);
        return f;
    }

    @Test
    public void oneImageAndABatchAreStoredAndNamed() throws Exception {
        UploadImageBean one = uploadService().uploadFile(image("plate.jpg", 2048)).blockingFirst();
        assertEquals("plate.jpg", one.getTitle());

        ArrayList<Pair<String, File>> files = new ArrayList<>();
        files.add(new Pair<>("a", image("a.jpg", 100)));
        files.add(new Pair<>("b", image("b.jpg", 300)));
        List<UploadImageBean> many = uploadService().uploadFiles(files).blockingFirst();

        assertEquals(2, many.size());
        List<JsonObject> stored = ShiminTestSupport.server().store().table("uploads");
        // Three rows: the single 2048-byte image, then 100 and 300 bytes. Row 2 being 300 shows
        // the batch kept list order.
        assertEquals(3, stored.size());
        assertEquals(2048, stored.get(0).get("size").getAsInt());
        // Matching src ties the returned bean to its stored row.
        assertEquals(one.getSrc(), stored.get(0).get("src").getAsString());
        assertEquals(300, stored.get(2).get("size").getAsInt());
    }

    @Test
    public void twoFilesWithTheSameNameAreBothUploaded() throws Exception {
        ArrayList<Pair<String, File>> files = new ArrayList<>();
        files.add(new Pair<>("a", image("a.jpg", 100)));
        files.add(new Pair<>("b", image("a.jpg", 300)));

        // Two results for two files named "a.jpg" show the batch does not merge files by name.
        assertEquals(2, uploadService().uploadFiles(files).blockingFirst().size());
    }
}
