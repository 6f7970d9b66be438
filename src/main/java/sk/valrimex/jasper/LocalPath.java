/*
 * Turns a slash-separated image path into a path under /mnt. The second segment names the folder:
 * any doc- is removed and -img is added. The third segment and every later segment follow it, and
 * trailing slashes are dropped.
 */
package sk.valrimex.jasper;

import java.util.ArrayList;
import java.util.List;

public class LocalPath {

    public static String CREATEPATH (String image_path)  {
        // Every double slash is removed, not only a leading one, before the path is split.
        if (image_path.contains("//")) {
            image_path = image_path.replace("//", "");
        }
        StringBuilder tmpcesta = new StringBuilder();
        List<String> tmp_list = new ArrayList<>();



        try {
            if (image_path.startsWith("//")) {
                image_path = image_path.replace("//", "");
            }

            int numberofsegments = image_path.split("/").length;
            for (int i = 0; i < numberofsegments; i++) {
                String [] segments = image_path.split("/");
                tmp_list.add(segments[i]);
            }

            // Index 0 holds whatever comes before the first slash, so the tail starts at index 3.
            for (int i = 3; i < tmp_list.size(); i++) {
                tmpcesta.append(tmp_list.get(i)).append("/");
            }


        } catch (Exception e) {
            System.out.println("ERROR final path " + e);
        }




        StringBuilder new_path = new StringBuilder();
        // With fewer than three segments, get(1) or get(2) throws IndexOutOfBoundsException here,
        // outside the try.
        String Firma = tmp_list.get(1);


        if (Firma.contains("doc-")){
            Firma = Firma.replace("doc-", "");
            Firma = Firma.concat("-img");


        }else{
            Firma = Firma.concat("-img");

        }



        // For example, /doc-acme/img/a/b.png builds /mnt/acme-img/img/a/b.png/, and the loop below
        // then cuts the last slash.
        new_path.append("/mnt").append("/").append(Firma).append("/").append(tmp_list.get(2)).append("/").append(tmpcesta);

        String final_path = new_path.toString();


        if (final_path.endsWith("/")) {
            while (final_path.endsWith("/")) {
                final_path = final_path.substring(0, final_path.length() - 1);

            }

        }

        return final_path;

    }
}
