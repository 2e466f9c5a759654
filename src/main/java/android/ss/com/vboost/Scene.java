package android.ss.com.vboost;

/**
 * A preset scene (id and description) that PRESET_SCENE requests switch on and off.
 */
public class Scene {
    private final int id;
    private final String desc;

    public Scene(int id, String desc) {
        this.id = id;
        this.desc = desc;
    }

    public int getId() {
        return id;
    }

    public String getDesc() {
        return desc;
    }

    public static boolean isValidId(int id) {
        return id > 0;
    }
}
