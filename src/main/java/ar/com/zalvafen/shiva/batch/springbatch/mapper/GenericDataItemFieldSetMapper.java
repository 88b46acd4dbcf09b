package ar.com.zalvafen.shiva.batch.springbatch.mapper;

import ar.com.zalvafen.shiva.batch.springbatch.model.GenericDataItem;

import org.springframework.batch.item.file.mapping.FieldSetMapper;
import org.springframework.batch.item.file.transform.FieldSet;

/**
 * Pasa los campos de una línea a un GenericDataItem, con su posición (desde 1) como nombre.
 */
public class GenericDataItemFieldSetMapper implements FieldSetMapper<GenericDataItem> {

	@Override
	public GenericDataItem mapFieldSet(FieldSet fieldSet) {
		GenericDataItem item = new GenericDataItem();
		String[] valores = fieldSet.getValues();
		for (int i = 0; i < valores.length; i++) {
			item.getCampos().put(String.valueOf(i + 1), valores[i]);
		}
		return item;
	}
}
