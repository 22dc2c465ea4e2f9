package com.drareNix.tingche.bean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;

@com.j256.ormlite.table.DatabaseTable
public class BaseModel implements Serializable, Cloneable {
    /**
     * A fixed version id keeps the serialized form stable, which the round trip in clone relies
     * on.
     */
    private static final long serialVersionUID = 660247134904241826L;

    /**
     * Holds 0 until the row is inserted, when ORMLite fills in the generated value.
     */
    @com.j256.ormlite.field.DatabaseField(generatedId = true)
    private int id;

    @Override
    public Object clone() {
        // Stays null if any step fails, for example when a subclass field is not serializable, so
        // callers must check for null.
        Object obj = null;
        try {
            // 写入字节流
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            // Serializing this writes the whole reachable object graph, so referenced objects are
            // copied rather than shared.
            oos.writeObject(this);
            // 分配内存，写入原始对象，生成新对象
            ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
            ObjectInputStream ois = new ObjectInputStream(bais);
            // 返回生成的新对象
            obj = ois.readObject();
        } catch (Exception ignored) {
        } catch (Throwable ignored) {
        }
        return obj;
    }

    @com.j256.ormlite.field.DatabaseField
    private String currentUser;

    public String getCurrentUser() {
        return currentUser;
    }

    public int getId() {
        return id;
    }

    public void setCurrentUser(String currentUser) {
        this.currentUser = currentUser;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        try {
            Class<?> cls = this.getClass();
            // getDeclaredFields on the runtime class lists only that class's own fields, including
            // static ones, so a subclass's output omits the inherited id and currentUser. For a
            // plain BaseModel with id 3, the output holds entries such as {id:3} and
            // {currentUser:null}, in an order the JVM does not fix.
            Field[] fields = cls.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                Field f = fields[i];
                f.setAccessible(true); // 设置些属性是可以访问的
                sb.append("{");
                sb.append(f.getName());
                sb.append(":");
                if (f.getType() == int.class) {
                    sb.append(f.getInt(this));
                } else if (f.getType() == long.class) {
                    sb.append(f.getLong(this));
                } else if (f.getType() == boolean.class) {
                    sb.append(f.getBoolean(this));
                } else if (f.getType() == char.class) {
                    sb.append(f.getChar(this));
                } else if (f.getType() == double.class) {
                    sb.append(f.getDouble(this));
                } else if (f.getType() == float.class) {
                    sb.append(f.getFloat(this));
                } else {
                    // Reference fields go through append(Object), so null prints as "null".
                    sb.append(f.get(this));
                }
                sb.append("}");
            }
        } catch (Exception e) {
            // On an access error the text built so far is still returned.
            e.printStackTrace();
        }
        return sb.toString();
    }
}
