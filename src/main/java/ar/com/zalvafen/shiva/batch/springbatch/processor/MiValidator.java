/*
 * Spring Batch validator for GenericDataItem that only prints each item to standard output; it
 * never throws ValidationException, so every item passes.
 */
package ar.com.zalvafen.shiva.batch.springbatch.processor;

import ar.com.zalvafen.shiva.batch.springbatch.model.GenericDataItem;

import org.springframework.batch.item.validator.ValidationException;
import org.springframework.batch.item.validator.Validator;

public class MiValidator implements Validator<GenericDataItem> {

	@Override
	public void validate(GenericDataItem value) throws ValidationException {
		System.out.println("Voy a validar!!! "+value.toString());
		
	}

}
