package ar.com.zalvafen.shiva.batch.springbatch.mapper;

import org.springframework.batch.item.file.mapping.DefaultLineMapper;

/**
 * Esta clase contiene los metodos necesarios para definir la logica o pasos para procesar las lineas dentro de un archivo procesado.
 * 
 */
public class MyLineMapper extends DefaultLineMapper<Object> {

	/**
	 * Adds no behaviour; it delegates to DefaultLineMapper, so its tokenizer and field set mapper
	 * must be set.
	 */
	@Override
	public Object mapLine(String line, int lineNumber) throws Exception {
		return super.mapLine(line, lineNumber);
	}

}
