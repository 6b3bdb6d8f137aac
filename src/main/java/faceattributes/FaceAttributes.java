package faceattributes;

/**
 * What the attribute model tells of one face.
 */
public class FaceAttributes {
    /**
     * Null until something sets it.
     */
    public Gender gender;

    public enum Gender {
        Male, Female
    }
}
