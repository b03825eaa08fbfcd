/*
 * Reads, writes and de-duplicates a crate's index file, which holds one JSON CargoManifest per
 * line.
 */
package com.telralix.nexus.repository.cargo.internal;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class ManifestUtils {

  private static final ObjectMapper mapper = new ObjectMapper();

  public static List<CargoManifest> readInManifestFile(final InputStream inputStream) throws IOException {
    List<CargoManifest> list = new ArrayList<>();

    try(BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream))) {
      String currentLine;
      // Each line must be a complete JSON object; a blank or malformed line throws and aborts the
      // whole read.
      while ((currentLine = bufferedReader.readLine()) != null) {
        list.add(mapper.readValue(currentLine, CargoManifest.class));
      }
    }
    return list;
  }

  public static String writeManifestFile(List<CargoManifest> manifestList) throws JsonProcessingException {
    StringBuilder valueAsString = new StringBuilder();
    for (CargoManifest metadata : manifestList) {
      // Every entry, including the last, ends with a newline.
      valueAsString.append(mapper.writeValueAsString(metadata)).append("\n");
    }
    return valueAsString.toString();
  }

  public static List<CargoManifest> mergeManifests(final List<CargoManifest> manifestList) {
    Set<String> uniqueVersions = new HashSet<>();
    // Keeps the first entry for each version in list order and drops the later ones, so [1.0 A,
    // 1.1, 1.0 B] becomes [1.0 A, 1.1].
    return manifestList.stream().filter(value -> uniqueVersions.add(value.vers)).collect(Collectors.toList());
  }

}
