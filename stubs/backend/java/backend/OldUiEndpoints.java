// Backend stand-in for tests (not the real server). Start: java -cp <classes>:gson-2.8.9.jar backend.BackendServer [port]
package backend;

import static backend.OldEndpoints.form;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * The older app's screens' own /mobile calls (com.drareNix.tingche.ui): applied invoices and plate binding. Signed
 * forms naming the member by "hyid", like OldEndpoints. Tables: oldInvoices (rows in the app's Invoice bean shape,
 * with hyid) and oldCars (hyid, plate_number, imgs). Bind answers "data" "0" bound, "-1" already bound.
 */
public class OldUiEndpoints implements Endpoints {

    @Override
    public void register(Routes r) {
        form(r, "/mobile/user/queryInvoiceInfo", c -> {
            String hyid = member(c);
            int page = Math.max(1, c.num("page", 1));
            int rows = Math.max(1, c.num("rows", 10));
            List<JsonObject> mine = c.store.where("oldInvoices", "hyid", hyid);
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * rows; i < mine.size() && i < page * rows; i++) out.add(mine.get(i));
            return out;
        });
        form(r, "/mobile/user/deleteInvoiceInfo", c -> {
            String hyid = member(c);
            String id = c.need("id");
            if (c.store.delete("oldInvoices", row -> id.equals(Store.text(row.get("id"))) && hyid.equals(Store.text(row.get("hyid")))) == 0)
                throw new Fail(199, "unknown invoice");
            return "ok";
        });
        form(r, "/mobile/user/bindPlate", c -> {
            String hyid = member(c);
            String plate = c.need("plate");
            if (c.store.find("oldCars", "plate_number", plate) != null) return "-1";
            JsonObject car = new JsonObject();
            car.addProperty("id", String.valueOf(c.store.nextId("oldCars", "id")));
            car.addProperty("hyid", hyid);
            car.addProperty("plate_number", plate);
            car.addProperty("imgs", c.str("imgs", ""));
            c.store.insert("oldCars", car);
            return "0";
        });
        form(r, "/mobile/user/uploadCarImage", c -> {
            String hyid = member(c);
            JsonObject car = c.store.find("oldCars", "id", c.need("id"));
            if (car == null || !hyid.equals(Store.text(car.get("hyid")))) throw new Fail(199, "unknown car");
            car.addProperty("imgs", c.need("imgs"));
            return "ok";
        });
    }

    /** The member's users id named by "hyid"; Fail(99) when unknown (signed out). */
    private static String member(Call c) {
        return Model.str(OldEndpoints.member(c), "id");
    }
}
