/*
 * Collects static helpers for files on disk and in HTTP responses. Text files are read whole,
 * decoded with a detected charset and split into lines. Writers other than escribirPdf call
 * setWritable(true), write the file and then leave it read-only. Moves copy the bytes through
 * escribir and then delete the source; moverArchivoACarpetaHistorico and
 * moverArchivoSegunResultado create the target folder when it is missing before delegating. Upload
 * names are checked against pipe-separated lists from Propiedades.VALIDACIONES_PROPIEDADES, and
 * uploads are stored through archivoEnDirectorio; the class holds no fields, and the only shared
 * lock is the one the leerArchivo overloads take.
 */
package ar.com.zalvafen.shiva.base.utils;

import ar.com.zalvafen.shiva.base.constantes.Constantes;
import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.dto.JSON;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.Charset;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.codehaus.jackson.JsonEncoding;
import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.map.ObjectMapper;
import org.springframework.web.multipart.MultipartFile;

public class ControlArchivo {

	/**
	 * Metodo que lee el archivo y lo devuelve en un array de String, separado por <code>retorno</code>
	 * @param archivo
	 * @param retorno
	 * @return String[]
	 */
	public static synchronized String[] leerArchivo(String archivo, String retorno) throws ShivaExcepcion{
		// Both leerArchivo overloads are synchronized static methods, so they share the lock on
		// ControlArchivo.class and no two reads through them run at once. Two streams are opened
		// on the same path so that whatever Utilidad.charsetDetector consumes from one does not
		// move the position of the stream that is decoded.
		FileInputStream fstream = null, fstreamCharset = null;
		BufferedReader buffer = null;
		try {
			fstream = new FileInputStream(archivo);
			fstreamCharset = new FileInputStream(archivo);
			DataInputStream entrada = new DataInputStream(fstream);
			Charset decodificador = Utilidad.charsetDetector(fstreamCharset);
			buffer = new BufferedReader(new InputStreamReader(entrada, decodificador));
			StringBuffer fileContents = new StringBuffer();
			char[] bufferChar = new char[100];
			int caracteres_leidos = 0;
			// Reading stops as soon as ready() reports no immediately available input, and each
			// read copies up to 100 chars into fileContents.
			while (buffer.ready()) {
				caracteres_leidos = buffer.read(bufferChar);
				if (caracteres_leidos > 0) fileContents.append(bufferChar, 0, caracteres_leidos);
			}
			// An empty file skips this block and falls through to return null, so callers get null
			// rather than an empty array.
			if (fileContents != null && fileContents.toString() != null && fileContents.toString().length() > 0) {
				// retorno is used as a regular expression by String.split, and trailing empty
				// strings are dropped; for example "a;b;;" split by ";" gives ["a","b"].
				String[] lineas = fileContents.toString().split(retorno);
				return lineas;
			}
		} catch (FileNotFoundException e) {
			throw new ShivaExcepcion(e);
		} catch (IOException e) {
			throw new ShivaExcepcion(e);
		} catch (Exception e) {
			throw new ShivaExcepcion(e);
		}
		finally {
			// Close failures are also wrapped in ShivaExcepcion, and an exception thrown here
			// replaces any result or exception from the try block.
			try {
				if (buffer != null) buffer.close();
				if (fstream != null) fstream.close();
				if (fstreamCharset != null) fstreamCharset.close();
			} catch (IOException e) {
				throw new ShivaExcepcion(e);
			}
		}
		return null;
	}
	
	
	/**
	 * Metodo que lee el archivo y lo devuelve en un array de String
	 * @param archivo
	 * @return String[]
	 */
	public static synchronized String[] leerArchivo(String archivo) throws ShivaExcepcion{
		FileInputStream fstream = null, fstreamCharset = null;
		BufferedReader buffer = null;
		try {
			fstream = new FileInputStream(archivo);
			fstreamCharset = new FileInputStream(archivo);
			DataInputStream entrada = new DataInputStream(fstream);
			Charset decodificador = Utilidad.charsetDetector(fstreamCharset);
			buffer = new BufferedReader(new InputStreamReader(entrada, decodificador));
			StringBuffer fileContents = new StringBuffer();
			char[] bufferChar = new char[100];
			int caracteres_leidos = 0;
			while (buffer.ready()) {
				caracteres_leidos = buffer.read(bufferChar);
				if (caracteres_leidos > 0) fileContents.append(bufferChar, 0, caracteres_leidos);
			}
			String[] lineas = null;
			if (fileContents != null && fileContents.toString() != null && fileContents.toString().length() > 0) {
				
				// The separator is chosen from the first line break only. With content "a\nb\r\nc"
				// the first '\n' follows 'a', so "\n" is chosen and the result is ["a","b\r","c"].
				final String finArchivo = verificarFinArchivo(fileContents);
				if ("\n".equals(finArchivo)) {
					lineas = fileContents.toString().split("\n");
				} else {
					// This branch also covers content with no usable '\n', where
					// verificarFinArchivo returns "" and splitting on "\r\n" yields the whole text
					// as one element.
					lineas = fileContents.toString().split("\r\n");
				}				
				return lineas;
			}
		} catch (FileNotFoundException e) {
			throw new ShivaExcepcion(e);
		} catch (IOException e) {
			throw new ShivaExcepcion(e);
		} catch (Exception e) {
			throw new ShivaExcepcion(e);
		}
		finally {
			try {
				if (buffer != null) buffer.close();
				if (fstream != null) fstream.close();
				if (fstreamCharset != null) fstreamCharset.close();
			} catch (IOException e) {
				throw new ShivaExcepcion(e);
			}
		}
		return null;
	}
	
	/**
	 * Determina el fin de linea usado en el contenido ("\r\n" o "\n") segun el primer salto de linea encontrado.
	 */
	private static String verificarFinArchivo(StringBuffer fileContents) {
		String salida = "";
		// The scan ends at the first '\n' that has a preceding character, because salida then
		// stops being empty. A '\n' at index 0 is passed over, since there is no character before
		// it to inspect.
		for (int indice = 0; indice < fileContents.length() && Validaciones.isEmptyString(salida); indice++) {
			char caracter = fileContents.charAt(indice); 
			if (caracter == '\n') { 
				int indiceAnterior = indice - 1;
				if (indiceAnterior >= 0) {
					caracter = fileContents.charAt(indiceAnterior);
					if (caracter == '\r') {
						salida = "\r\n";
					} else {
						salida = "\n";
					}
				}
			}
		}
		// Returns "" when no qualifying '\n' exists, as in text with no line break or with only a
		// leading one.
		return salida;
	}


	/**
	 * Metodo que escribe un archivo en la ruta que recibe. 
	 * @param content
	 * @param folder
	 * @param nameFile
	 * @return void
	 */
	public static void escribir(String content, String folder, String nameFile) throws ShivaExcepcion {
		// folder and nameFile are joined by plain concatenation, so folder must end with a
		// separator.
		File f = new File(folder + nameFile);
		try {
			// The target is made writable first so that a file left read-only by an earlier call
			// can be overwritten. FileWriter truncates the file and encodes with the platform
			// default charset.
			f.setWritable(true);
			FileWriter w = new FileWriter(f);
			BufferedWriter bw = new BufferedWriter(w);
			PrintWriter wr = new PrintWriter(bw);
			wr.write(content);
			wr.close();
			bw.close();
			f.setReadOnly();
		} catch (IOException e) {
			throw new ShivaExcepcion(e);
		}
		
	}
	
	
	/**
	 * @param content
	 * @param pathFileName
	 * @throws ShivaExcepcion
	 */
	public static void escribir(final byte[] content, final String pathFileName) throws ShivaExcepcion {
			// Follows the same writable-then-read-only cycle as the text version, but writes the
			// bytes unchanged with no character encoding. moverArchivo and
			// moverYCambiarNombreArchivo rely on this to copy files.
			File f = new File(pathFileName);
			try {
				f.setWritable(true);
				FileOutputStream w = new FileOutputStream(f);
				w.write(content);
				w.close();
				f.setReadOnly();
			} catch (IOException e) {
				throw new ShivaExcepcion(e);
			}
	}
	
	/**
	 * Converts content with the platform default charset and writes it one byte at a time. Unlike
	 * escribir, it leaves the writable and read-only flags alone, and folder must end with a
	 * separator.
	 */
	public static void escribirPdf(String content, String folder, String nameFile) throws ShivaExcepcion {
		try {
			byte barray[] = content.getBytes();
			OutputStream out = new FileOutputStream(folder + nameFile);
			for(byte b : barray ) out.write(b);
			out.close();
		} catch (IOException e) {
			throw new ShivaExcepcion(e);
		}
		
	}


	/**
	 * Retorna el directorio de <code>path</code>, validando que sea un directorio
	 * con permisos de lectura y escritura.
	 * @param path
	 * @return
	 * @throws ShivaExcepcion 
	 */
	public static File getDirectorio(String path) throws ShivaExcepcion {
		File directory = new File(path);
		try {
			// getCanonicalPath can itself throw IOException, which is why these checks sit inside
			// the try and surface as ShivaExcepcion.
			if (!directory.isDirectory()) {
				throw new ShivaExcepcion("El directorio [" + directory.getCanonicalPath() + "] no es un directorio valido");
			} else if (!directory.canRead() || !directory.canWrite()) {
				throw new ShivaExcepcion("El directorio [" + directory.getCanonicalPath() + "] no posee permisos de escritura/lectura");
			}
		} catch (IOException e) {
			throw new ShivaExcepcion(e);
		}
		return directory;
	}
	
	
	/**
	 * @param sourceFolderRute
	 * @return
	 * @throws ShivaExcepcion 
	 */
	public static File[] listaArchivosDirectorio(final String sourceFolderRute) throws ShivaExcepcion {
		File folder = getDirectorio(sourceFolderRute);
		// Returns every entry of the directory, subdirectories included, in no guaranteed order.
		return folder.listFiles();
	}
	
	/**
	 * @param filtro
	 * @return <code>FilenameFilter</code>
	 */
	public static FilenameFilter filtrarArchivos(final String filtro) {
		return new FilenameFilter() {		
			@Override
			public boolean accept(File dir, String name) {
				// Only the name is upper-cased, so filtro must already be in upper case to match:
				// ".TXT" accepts "datos.txt", while ".txt" accepts nothing.
				if (name.toUpperCase().endsWith(filtro) ) return true;
				return false;
			}
		};
	}
	
	/**
	 * @param dir
	 * @param filtroDeArchivo
	 * @return <code>List<File></code>
	 */
	public static List<File> listaArchivosEnUnDirectorio(File dir, FilenameFilter filtroDeArchivo) {
		// The list is fixed-size and backed by the array from listFiles. dir must be a readable
		// directory, because listFiles returns null otherwise.
		return Arrays.asList(dir.listFiles(filtroDeArchivo));
	}
	
	/**
	 * 
	 * @param directorio
	 * @param filtroDeArchivo
	 * @return
	 */
	public static boolean existeArchivosEnUnDirectorio(File directorio, FilenameFilter filtroDeArchivo) {
		// Like listaArchivosEnUnDirectorio, this needs directorio to be a readable directory so
		// that listFiles returns an array.
		return directorio.listFiles(filtroDeArchivo).length != 0 ? true : false;
	}
	
	/**
	 * @param path
	 * @param resp
	 * @throws Exception
	 */
	public static void descargarArchivo(String path, HttpServletResponse resp) throws Exception {
		File fileObj = new File(path);
		// Missing, non-regular or unreadable files are rejected before any header is set, so the
		// response is still uncommitted when the exception reaches the caller.
		if (!fileObj.exists() || !fileObj.isFile() || !fileObj.canRead()) {
			throw new Exception("'file " + fileObj.getPath() + "' cannot be read.");
		}
		long length = fileObj.length();
		// setContentLength takes an int, so sizes above Integer.MAX_VALUE are sent as a string
		// header instead.
		if (length <= Integer.MAX_VALUE) {
			// Set the Content-Length header.
			resp.setContentLength((int) length);
		} else {
			// Set the Content-Length header.
			resp.addHeader("Content-Length", Long.toString(length));
		}
		resp.setHeader("Cache-Control", "private");
		resp.setHeader("Pragma", "private");
		// The name is wrapped in double quotes so that names containing spaces stay whole in the
		// header.
		resp.setHeader("Content-Disposition", "attachment; filename=" + '"'+fileObj.getName()+'"');
		ServletOutputStream out = resp.getOutputStream();
		InputStream in = null;
		byte[] buffer = new byte[32 * 1024];
		try {
			in = new FileInputStream(fileObj);
			int bytesRead;
			// Copies in 32 KB chunks until read returns -1. Only the file stream is closed here;
			// the servlet output stream is left open.
			while ((bytesRead = in.read(buffer)) >= 0) {
				out.write(buffer, 0, bytesRead);
			}
		} finally {
			if (in != null) in.close();
		}
	}
	
	/**
	 * @param archivo
	 * @param nombreArchivo
	 * @param res
	 * @throws Exception
	 */
	public static void descargarComoArchivo(byte[] archivo, String nombreArchivo, HttpServletResponse res) throws Exception {

		byte[] file = archivo;
		res.setHeader("Cache-Control", "private");
		res.setHeader("Pragma", "private");
		res.addHeader("Content-Disposition", "attachment; filename=" + nombreArchivo);
		InputStream in = null;
		// A null array still produces a download, whose body is this fixed error text, sent with
		// no Content-Length.
		if (file == null) {
			in = new ByteArrayInputStream("Se ha producido un error al descargar el archivo (vacio)".getBytes());
		} else {
			if (file.length <= Integer.MAX_VALUE) {
				res.setContentLength(file.length);
			} else {
				res.addHeader("Content-Length", Long.toString(file.length));
			}
			in = new ByteArrayInputStream(file);
		}

		// IOUtils.copy streams the bytes into the response, and flushBuffer then commits the
		// status and headers.
		IOUtils.copy(in, res.getOutputStream());
		res.flushBuffer();
	}
	
	
	/**
	 * Follows the same flow as descargarComoArchivo but sets the content type to application/pdf,
	 * which also applies to the fallback error text when archivo is null.
	 */
	public static void descargarComoPDF(byte[] archivo, String nombreArchivo, HttpServletResponse res) throws Exception {

		byte[] file = archivo;
		res.setHeader("Cache-Control", "private");
		res.setHeader("Pragma", "private");
		res.addHeader("Content-Disposition", "attachment; filename=" + nombreArchivo);
		res.setContentType("application/pdf");
		InputStream in = null;
		if (file == null) {
			in = new ByteArrayInputStream("Se ha producido un error al descargar el archivo (vacio)".getBytes());
		} else {
			if (file.length <= Integer.MAX_VALUE) {
				res.setContentLength(file.length);
			} else {
				res.addHeader("Content-Length", Long.toString(file.length));
			}
			in = new ByteArrayInputStream(file);
		}

		IOUtils.copy(in, res.getOutputStream());
		res.flushBuffer();
	}
	
	/**
	 * @param archivo
	 * @param nombreArchivo
	 * @param resp
	 * @throws Exception
	 */
	public static void descargarTextoComoArchivo(byte[] archivo, String nombreArchivo, HttpServletResponse resp) throws Exception{
		// archivo must not be null, since its length is read before anything else.
		if(archivo.length <= Integer.MAX_VALUE) {
			resp.setContentLength(archivo.length);
		} else {
			resp.addHeader("Content-Length", Long.toString(archivo.length));
		}
		resp.setHeader("Content-Disposition", "attachment; filename=" + '"'+nombreArchivo+'"');
		resp.setHeader("Cache-Control", "private");
		resp.setHeader("Pragma", "private");
		// All headers are set before the output stream is taken, because the response can be
		// committed once bytes are written.
		ServletOutputStream out = resp.getOutputStream();
		InputStream in = null;
		byte[] buffer = new byte[32 * 1024];
		try {
			in = new ByteArrayInputStream(archivo);
			int bytesRead;
			while ((bytesRead = in.read(buffer)) >= 0) {
				out.write(buffer, 0, bytesRead);
			}
		} finally {
			if (in != null) in.close();
		}
	}
	
	/**
	 * @param content
	 * @param folder
	 * @param nameFile
	 * @param cabecera
	 * @throws ShivaExcepcion 
	 */
	public static void escribirArchivosTagetik(final StringBuffer content, final String folder, final String nameFile, final String cabecera) throws ShivaExcepcion{

		// folder must end with a separator, because the path is built by concatenation.
		File f = new File(folder + nameFile);

		try {
			f.setWritable(true);
			FileWriter w = new FileWriter(f);
			BufferedWriter bw = new BufferedWriter(w);
			PrintWriter wr = new PrintWriter(bw);
			// A non-null cabecera becomes the first line, ended with CRLF. content follows as it
			// is, with no line break added after it.
			if (cabecera != null) {
				wr.write(cabecera);
				wr.write("\r\n");
			}
			wr.write(content.toString());
			wr.close();
			bw.close();
			f.setReadOnly();
		} catch (IOException e) {
			throw new ShivaExcepcion(e);
		}
	}
	
	/**
	 * @param content
	 * @param folder
	 * @param nameFile
	 * @param pie
	 * @throws ShivaExcepcion 
	 */
	public static void escribirArchivos(final List<?> content, final String folder, final String nameFile, final String pie) throws ShivaExcepcion {

		File f = new File(folder + nameFile);
		try {
			f.setWritable(true);
			FileWriter w = new FileWriter(f);
			BufferedWriter bw = new BufferedWriter(w);
			PrintWriter wr = new PrintWriter(bw);
			// Each element becomes one line through toString, ended with CRLF. A null element
			// throws NullPointerException out of the method, since only IOException is caught.
			for (Object factura : content) {
				wr.write(factura.toString());
				wr.write("\r\n");
			}
			
			// The footer goes last with no line break after it: for elements "A" and "B" and pie
			// "FIN", the file reads "A\r\nB\r\nFIN". FileWriter encodes with the platform default
			// charset.
			if (!Validaciones.isNullOrEmpty(pie)) wr.write(pie);
			
			wr.close();
			bw.close();
			f.setReadOnly();
		} catch (IOException e) {
			throw new ShivaExcepcion(e);
		}
	}
	
	/**
	 * @param content
	 * @param folder
	 * @param nameFile
	 * @param pie
	 * @throws ShivaExcepcion 
	 */
	public static void escribirArchivosCP1252(final List<?> content, final String folder, final String nameFile, final String pie) throws ShivaExcepcion {

		File f = new File(folder + nameFile);
		try {
			f.setWritable(true);
		    // Produces the same layout as escribirArchivos, but characters are encoded explicitly
		    // as Windows-1252 instead of the platform default.
		    BufferedWriter bw = new BufferedWriter(
		            new OutputStreamWriter(new FileOutputStream(f), "Cp1252"));

			PrintWriter wr = new PrintWriter(bw);
			for (Object factura : content) {
				wr.write(factura.toString());
				wr.write("\r\n");
			}
			
			if (!Validaciones.isNullOrEmpty(pie)) wr.write(pie);
			
			wr.close();
			bw.close();
			f.setReadOnly();
		} catch (IOException e) {
			throw new ShivaExcepcion(e);
		}
	}
	
	/**
	 * @param content
	 * @param folder
	 * @param nameFile
	 * @param pie
	 * @throws ShivaExcepcion 
	 */
	public static void escribirArchivosUTF8(final List<?> content, final String folder, final String nameFile, final String pie) throws ShivaExcepcion {

		File f = new File(folder + nameFile);
		try {
			f.setWritable(true);
		    // Produces the same layout as escribirArchivos, encoded as UTF-8; OutputStreamWriter
		    // writes no byte order mark.
		    BufferedWriter bw = new BufferedWriter(
		            new OutputStreamWriter(new FileOutputStream(f), "UTF-8"));

			PrintWriter wr = new PrintWriter(bw);
			for (Object factura : content) {
				wr.write(factura.toString());
				wr.write("\r\n");
			}
			
			if (!Validaciones.isNullOrEmpty(pie)) wr.write(pie);
			
			wr.close();
			bw.close();
			f.setReadOnly();
		} catch (IOException e) {
			throw new ShivaExcepcion(e);
		}
	}
	
	
	/**
	 * Metodo que verifica si el archivo esta vacio
	 * @param file
	 * @return boolean
	 */
	public static boolean isFileEmpty(File file) throws IOException{
		// Reads the whole file into memory just to count its bytes, and throws IOException if the
		// file cannot be read.
		return fileToByteArray(file).length == 0 ? true : false;
	}
	
	/**
	 * Metodo que verifica si el file tiene datos
	 * @param file
	 * @return boolean
	 */
	public static boolean isMultipartFileEmpty(MultipartFile file) throws IOException{
		return file.getSize() == 0L ? true : false;
	}
	
	/**
	 * @param file
	 * @return boolean
	 */
	public static boolean superaPesoMaximoPermitido(MultipartFile file) {
		// The size comes from the upload metadata. A size exactly equal to
		// Constantes.TAMANIO_MAX_POR_ARCHIVO is still allowed.
		return file.getSize() > Constantes.TAMANIO_MAX_POR_ARCHIVO ? true : false;
		
	}
	
	/**
	 * Metodo que devuelve un archivo como un array de bytes
	 * @param file
	 * @return byte[]
	 */
	public static byte[] fileToByteArray(File file) throws IOException{
		// Loads the entire file into one array, so the heap must be large enough to hold it.
		return Files.readAllBytes(file.toPath());
	}
  
	/**
	 * Devuelve el tamaño del file
	 * @param file
	 * @return Long
	 */
	public static Long getFileSize(File file) throws IOException{
		// The size is the number of bytes actually read, obtained by loading the whole file.
		return Long.valueOf(fileToByteArray(file).length);
	}
	
	/**
	 * Devuelve la extension del nombre del archivo
	 * @param file
	 * @return String
	 */
	public static String getFileExtension(File file){
		// Returns the text after the last dot: "informe.final.pdf" gives "pdf", and "archivo",
		// which has no dot, gives "archivo". A name ending in a dot, such as "a.", gives "a"
		// because split drops trailing empty strings.
		String[] partitions =file.getName().split("\\.");
		return partitions[partitions.length-1];
	}
	
	/**
	 * Devuelve la extension del nombre del archivo
	 * @param fileName
	 * @return String
	 */
	public static String getFileExtension(String fileName){
		// Follows the same rule as the File overload. A name made only of dots splits into an
		// empty array, and index -1 then throws ArrayIndexOutOfBoundsException.
		String[] partitions =fileName.split("\\.");
		return partitions[partitions.length-1];
	}
	
	/**
	 * Works as an allow-list: the extension is compared case-insensitively with each
	 * pipe-separated entry of validacion.extensionesPosibles. So "a.PDF" checked against "pdf|txt"
	 * returns false, and any extension not listed returns true.
	 */
	public static boolean archivoTieneExtensionProhibida(String fileName) {
		
		String extension = getFileExtension(fileName);
		String[] extencionesPermitidas = Propiedades.VALIDACIONES_PROPIEDADES.getString("validacion.extensionesPosibles").split("\\|");
		for (String ext : extencionesPermitidas) {
			if (ext.equalsIgnoreCase(extension)) return false;
		}			
		return true;		
		
	}	
	
	public static boolean archivoTieneCaracteresNoPermitidos(String fileName){
		String nombre = fileName;	
		
		// Each pipe-separated entry is matched as a case-sensitive substring anywhere in the name.
		// An empty entry, as between two adjacent pipes, would match every name.
		String[] caracteresNoPermitidos = Propiedades.VALIDACIONES_PROPIEDADES.getString("validacion.caracteresNoPermitidos").split("\\|");
		for(String caracter : caracteresNoPermitidos){
			if(nombre.contains(caracter))
				return true;
		}		
		return false;
	}
	
	public static boolean esArchivoProhibido(String fileName) {
		// Compares the whole file name, case-insensitively, with each pipe-separated entry of
		// validacion.nombreArchivosProhibidos; partial matches do not count.
		String[] archProhibidos = Propiedades.VALIDACIONES_PROPIEDADES.getString("validacion.nombreArchivosProhibidos").split("\\|");
		for(String name : archProhibidos){
			if(name.equalsIgnoreCase(fileName))
				return true;
		}		
		return false;
	}
	
	/**
	 * mueve el archivo al pathDestino especificado.
	 * @param nombreArchivo 
	 * @param pathOrigen
	 * @param pathDestino 
	 * @throws ShivaExcepcion
	 */
	public static void moverArchivo(String nombreArchivo, String pathOrigen, String pathDestino)throws ShivaExcepcion{
		 try {
			 
			// The source path is joined with "//", but the destination is joined by plain
			// concatenation, so pathDestino must end with a separator.
			String pathOrigenCompleto = pathOrigen + "//" + nombreArchivo;
		    Path rutaOrigenCompleto = FileSystems.getDefault().getPath(pathOrigenCompleto);
            Path rutaOrigen = FileSystems.getDefault().getPath(pathOrigen);
            Path rutaDestino = FileSystems.getDefault().getPath(pathDestino);
            
            // Only the two directories are checked here. A missing source file surfaces from
            // readAllBytes as an IOException, which is wrapped in ShivaExcepcion.
            if (!Files.exists(rutaOrigen)) {
            	throw new ShivaExcepcion("Se intento mover el archivo "+nombreArchivo+" y el directorio origen no existen.");
            }
            
            if (!Files.exists(rutaDestino)) {
            	throw new ShivaExcepcion("Se intento mover el archivo "+nombreArchivo+" y el directorio destino no existen.");
            }
            			
			// The whole source file is held in memory between the read and the write.
			byte[] archivo = Files.readAllBytes(rutaOrigenCompleto);
			// escribir copies the bytes as they are and leaves the copy read-only. The source is
			// deleted only after the write succeeds, and the result of delete is ignored.
			escribir(archivo, pathDestino + nombreArchivo);
			// Each step is reported both on standard output and through Traza.auditoria.
			System.out.println("Se copio el archivo " + nombreArchivo + " a la carpeta " + pathDestino);
			Traza.auditoria(ControlArchivo.class,"Se copio el archivo " + nombreArchivo + " a la carpeta " + pathDestino);
			File tempFile = new File(pathOrigenCompleto);
			tempFile.delete();
			System.out.println("Se ha borrado el archivo " + nombreArchivo + " de la carpeta " + pathOrigen);
			Traza.auditoria(ControlArchivo.class,"Se ha borrado el archivo " + nombreArchivo + " de la carpeta " + pathOrigen);
		} catch (IOException e) {
			throw new ShivaExcepcion(e.getMessage(), e);
		}
	}
	
	/**
	 * mueve el archivo enviado a la carpeta de históricos.
	 * @param nombreArchivo
	 * @param pathOrigen
	 * @throws NegocioExcepcion 
	 */
	public static void moverArchivoACarpetaHistorico(String nombreArchivo, String pathOrigen) throws NegocioExcepcion{
		
		try {
			// The trailing "//" lets moverArchivo append the file name directly.
			String pathDestino = pathOrigen + "//" + "historico" + "//";
			Path rutaDestino = FileSystems.getDefault().getPath(pathDestino);
			if(Files.exists(rutaDestino)){
				moverArchivo(nombreArchivo, pathOrigen, pathDestino);
			}
			else{
				File file = new File(pathDestino);
				if (!file.exists()) {
					// mkdir creates only the last level, so pathOrigen must already exist. If
					// mkdir fails, nothing is moved and no exception is raised.
					if (file.mkdir()) {
						System.out.println("Se ha creado la carpeta 'historico' en el path " + pathOrigen);
						Traza.auditoria(ControlArchivo.class,"Se ha copiado el archivo " + nombreArchivo + " a la carpeta de historicos");
						moverArchivo(nombreArchivo, pathOrigen, pathDestino);
					}
				}
			}
		} catch (ShivaExcepcion e) {
			// Failures from moverArchivo are rethrown as NegocioExcepcion with the same message.
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		

	}
	
	/**
	 * pathDestino must end with a separator, because moverYCambiarNombreArchivo joins it to the new
	 * name by plain concatenation.
	 */
	public static void moverArchivoSegunResultado(String nombreArchivo, String pathOrigen, String pathDestino) throws NegocioExcepcion {
		try {			
			final Date date = new Date();
					
		    Path rutaDestino = FileSystems.getDefault().getPath(pathDestino);
		    // Every "txt" in the name is replaced by the formatted current time, and ".txt" is
		    // then appended. So "pagos.txt" becomes "pagos." followed by the timestamp and ".txt",
		    // and any other "txt" in the name is replaced as well.
		    String nuevoNombreArchivo = nombreArchivo.replace("txt", Utilidad.formatDateAAAAMMDD_HHmmss(date)) + ".txt";

			if(Files.exists(rutaDestino)){
				moverYCambiarNombreArchivo(nombreArchivo, pathOrigen, pathDestino,nuevoNombreArchivo);
			}
			else{
				File file = new File(pathDestino);
				if (!file.exists()) {
					// As in moverArchivoACarpetaHistorico, a failed mkdir leaves the file in place
					// without raising an error.
					if (file.mkdir()) {
						System.out.println("Se ha creado la carpeta en el path " + pathOrigen);
						Traza.auditoria(ControlArchivo.class,"Se ha copiado el archivo " + nombreArchivo + " a la carpeta de rechazado");
						moverYCambiarNombreArchivo(nombreArchivo, pathOrigen, pathDestino,nuevoNombreArchivo);
					}
				}
			}
		} catch (ShivaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		
	}	

	/**
	 * Runs the same copy-then-delete sequence as moverArchivo, except that the copy is written
	 * under nuevoNombreArchivo; the log messages still use the original name.
	 */
	public static void moverYCambiarNombreArchivo(String nombreArchivo, String pathOrigen, String pathDestino, String nuevoNombreArchivo) throws ShivaExcepcion {
		 try {
		    	
			String pathOrigenCompleto = pathOrigen + "//" + nombreArchivo;
		    Path rutaOrigenCompleto = FileSystems.getDefault().getPath(pathOrigenCompleto);
            Path rutaOrigen = FileSystems.getDefault().getPath(pathOrigen);
            Path rutaDestino = FileSystems.getDefault().getPath(pathDestino);
            
            if (!Files.exists(rutaOrigen)) {
            	throw new ShivaExcepcion("Se intento mover el archivo "+nombreArchivo+" y el directorio origen no existen.");
            }
            
            if (!Files.exists(rutaDestino)) {
            	throw new ShivaExcepcion("Se intento mover el archivo "+nombreArchivo+" y el directorio destino no existen.");
            }
            			
			byte[] archivo = Files.readAllBytes(rutaOrigenCompleto);
			// pathDestino must end with a separator, because the new name is appended directly.
			escribir(archivo, pathDestino + nuevoNombreArchivo);
			System.out.println("Se copio el archivo " + nombreArchivo + " a la carpeta " + pathDestino);
			Traza.auditoria(ControlArchivo.class,"Se copio el archivo " + nombreArchivo + " a la carpeta " + pathDestino);
			File tempFile = new File(pathOrigenCompleto);
			// The result of delete is not checked, so a source that cannot be removed stays next
			// to its copy.
			tempFile.delete();
			System.out.println("Se ha borrado el archivo " + nombreArchivo + " de la carpeta " + pathOrigen);
			Traza.auditoria(ControlArchivo.class,"Se ha borrado el archivo " + nombreArchivo + " de la carpeta " + pathOrigen);

		} catch (IOException e) {
			throw new ShivaExcepcion(e.getMessage(), e);
		}	
	}
	
	/**
	 * @param is
	 * @return byte [], o null si falla la lectura
	 */
	public static byte[] getBytesFromInputStream(InputStream is) {

		// try-with-resources closes only the output buffer; the input stream is not closed here
		// and stays owned by the caller.
		try (ByteArrayOutputStream os = new ByteArrayOutputStream();){
			// Reads in chunks of 65535 bytes until the stream signals its end with -1.
			final byte[] buffer = new byte[0xFFFF];
			int len;
			 while ((len = is.read(buffer)) != -1) {
				os.write(buffer, 0, len);
			 }
			 os.flush();
			 return os.toByteArray();
		}catch(IOException nfe) {
			// A read failure is caught and reported as null, so callers must check for null.
			return null;
		}
	}
	
	public static byte[] buscarArchivo(String filepath) throws NegocioExcepcion {
		File file = new File(filepath);
		// The file stream is opened and closed here. A missing file raises NegocioExcepcion, but a
		// failure while reading comes back as a null array from getBytesFromInputStream.
		try (InputStream in = new FileInputStream(file)) {
            return getBytesFromInputStream(in);
		} catch (IOException e) {
			throw new NegocioExcepcion(e.getMessage(),e);
		}        
	}
	
    /**
     * Elimina el archivo o el directorio y todo su contenido (recursivo)
     * 
     * @param file
     */
    public static void eliminarArchivoODirectorio(final File file) {
        if (file.exists()) {
        	if (file.isDirectory()) {
                // Deletion is depth-first: children are removed first, then the directory is
                // listed again and deleted only if it is now empty. Failed deletes are silent and
                // can leave part of the tree behind.
                if (file.list().length == 0) {
                    file.delete();
                } else {
                    final String[] files = file.list();
                    for (final String temp : files) {
                        final File fileDelete = new File(file, temp);
                        eliminarArchivoODirectorio(fileDelete);
                    }
                    if (file.list().length == 0) {
                        file.delete();
                    }
                }
            } else {
                // Plain files and empty directories are removed with a single delete, and its
                // result is ignored.
                file.delete();
            }
        }
    }	
    
    /**
     * Elimina solo los archivos dentro de un directorio (Recibe como parametro un directorio).
     * 
     * @param file
     */
    public static void eliminarArchivosDelDirectorio(final File file) {
        if (file.exists()) {
        	if (file.isDirectory()) {
                // Only direct children are removed. A non-empty subdirectory remains, because
                // File.delete does not remove a directory that still has content.
                final String[] files = file.list();
                final int cantFiles = files.length;
                for (final String temp : files) {
                    final File fileDelete = new File(file, temp);
                    fileDelete.delete();
                }
                // cantFiles counts the entries found, not the deletions that succeeded.
                if(cantFiles>0) {
                	Traza.advertencia(ControlArchivo.class, "Se han borrado "+cantFiles+" archivos del directorio: " + file.getAbsolutePath());
                }
            } else {
            	// The path is captured before deleting so that it can be logged afterwards.
            	final String nombreArchivo = file.getAbsolutePath();
            	file.delete();
                Traza.advertencia(ControlArchivo.class, "Se ha borrado el archivo: " + nombreArchivo);
            }
        }
    }	
	
	/**
	 * Convierte el Multipart en un File
	 * @param file
	 * @return
	 * @throws NegocioExcepcion
	 */
	public static File multipartToFile(MultipartFile file) throws NegocioExcepcion {
		 try {
			File convFile = null;
			// The target directory is the Shiva temporary directory on non-Windows servers and the
			// user's home directory on Windows. archivoEnDirectorio rejects names that would
			// resolve outside that directory.
			if (!Constantes.isServerWindows()) convFile = archivoEnDirectorio(Constantes.DIRECTORIO_TEMPORAL_SHIVA, file.getOriginalFilename());
			else convFile = archivoEnDirectorio(System.getProperty("user.home"), file.getOriginalFilename());
			// createNewFile returns false when the file already exists, but FileOutputStream then
			// truncates it, so an earlier upload with the same name is replaced.
			convFile.createNewFile();
		    FileOutputStream fos = new FileOutputStream(convFile);
		    // The whole upload is taken into memory through getBytes before it is written.
		    fos.write(file.getBytes());
		    fos.close();		    
			return convFile;
		} catch (IOException e) {
			throw new NegocioExcepcion(e.getMessage(),e);
		} 	    
	}
	/**
	 * @param bytes
	 * @param file
	 * @return
	 * @throws NegocioExcepcion 
	 */
	public static File convert(byte[] bytes, MultipartFile file) throws NegocioExcepcion {
		// This first File is replaced before use. The multipart part supplies only the name, while
		// the written content comes from bytes.
		File convFile = new File(file.getOriginalFilename());
		try {
			if(!Constantes.isServerWindows())  convFile = archivoEnDirectorio(Constantes.DIRECTORIO_TEMPORAL_SHIVA, file.getOriginalFilename());
			else  convFile = archivoEnDirectorio(System.getProperty("user.home"), file.getOriginalFilename());
			convFile.createNewFile();
			FileOutputStream fos = new FileOutputStream(convFile);
			fos.write(bytes);
			fos.close();
			return convFile;
		} catch (IOException e) {
			throw new NegocioExcepcion(e.getMessage(),e);
		}
	}
	
	/**
	 * Devuelve el archivo <code>nombreArchivo</code> dentro de <code>directorio</code>,
	 * validando que su ruta no quede fuera de ese directorio.
	 */
	private static File archivoEnDirectorio(String directorio, String nombreArchivo) throws IOException {
		File base = new File(directorio);
		File archivo = new File(base, nombreArchivo);
		// Canonical paths resolve ".." and symbolic links, so a name like "../otro/x" is rejected
		// when it leads outside directorio.
		String rutaBase = base.getCanonicalPath();
		// Appending the separator makes the prefix test exact: without it, a base of "/tmp/shiva"
		// would also accept "/tmp/shivaX/a".
		if (!rutaBase.endsWith(File.separator)) rutaBase = rutaBase + File.separator;
		// A name that resolves to the base itself, such as ".", is also rejected, because its
		// canonical path lacks the trailing separator.
		if (!archivo.getCanonicalPath().startsWith(rutaBase)) {
			throw new IOException("El nombre de archivo [" + nombreArchivo + "] no es valido");
		}
		return archivo;
	}
	
	/**
	 * Uses the same base directory as multipartToFile, but only joins the name with a separator.
	 * It neither creates the file nor runs the containment check of archivoEnDirectorio.
	 */
	public static File convertToFile(String nombreArchivo) {
		File convFile = null;
		if(!Constantes.isServerWindows())  convFile = new File(Constantes.DIRECTORIO_TEMPORAL_SHIVA + File.separator + nombreArchivo);
		else  convFile = new File(System.getProperty("user.home")+File.separator+ nombreArchivo);
		return convFile;
	}
	
	/** Este metodo se encarga de retornar el tipo de archivo que se esta bajando para que el metodo que usa esta convonente pueda
	 * manejar el tipo de archivo
	 * @param nombreArchivo es el nombre del archivo
	 * @return es el tipo de archivo
	 */
	public static String getTipoArchivo(String nombreArchivo) {
		// Returns the text before the first underscore: "DEUDA_cliente.txt" gives "DEUDA", and a
		// name with no underscore is returned whole.
		return nombreArchivo.split("_")[0];
	}
		
	/**
	 * Serializes json with Jackson into a UTF-8 byte buffer, decodes it back into a String and
	 * writes it through the response writer. The content type is text/plain, not a JSON type.
	 */
	public static void responderJSON(JSON json, HttpServletResponse response) throws Exception{
		response.setContentType("text/plain");
		// The encoding must be set before getWriter is called; otherwise the writer would use the
		// container's default encoding.
		response.setCharacterEncoding("UTF-8");

		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		ObjectMapper objectMapper = new ObjectMapper();
		JsonGenerator generator = objectMapper.getJsonFactory().createJsonGenerator(byteArrayOutputStream, JsonEncoding.UTF8);

		objectMapper.writeValue(generator, json);
		response.getWriter().write(new String(byteArrayOutputStream.toByteArray(), "UTF8"));
	}
	
}
