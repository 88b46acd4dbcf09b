/*
 * Batch jobs that use Jasypt password-based byte encryptors to encrypt stored attachment bytes in
 * place, one page at a time. Each of the three jobs counts the rows of an entity and works out how
 * many pages of 100 to fetch. It then walks every row through the attachment DAO, saves the
 * rewritten bytes and audits one message per row. One job encrypts the working table, one fills it
 * from the backup table matched by id, and one re-keys it by decrypting with the second encryptor
 * and re-encrypting with the primary one. All three share the two DAOs and two encryptors that
 * Spring injects.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.IEncriptacionServicio;
import ar.com.zalvafen.shiva.persistencia.dao.IDocumentoAdjuntoDao;
import ar.com.zalvafen.shiva.persistencia.dao.IGenericoDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvDocDocumentoAdjuntoAux;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvDocDocumentoAdjuntoBck;

import java.util.List;

import org.jasypt.encryption.pbe.StandardPBEByteEncryptor;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public class EncriptacionServicioImpl implements IEncriptacionServicio {

	@Autowired
	private IDocumentoAdjuntoDao documentoAdjuntoDao;
	@Autowired
	private IGenericoDao genericoDao;

	/**
	 * Primary encryptor; every job writes bytes produced by it.
	 */
	@Autowired
	StandardPBEByteEncryptor byteEncryptor;

	/**
	 * Encryptor for the previous key; only the re-keying job uses it, and only to decrypt.
	 */
	@Autowired
	StandardPBEByteEncryptor otherByteEncryptorII;

	/**
	 * Encrypts each non-null attachment of the working table in place. The transaction joins a
	 * caller's or opens a new one, and rolls back on any exception that escapes. Per-row failures
	 * are caught, so only failures of the count or page listing escape, wrapped in
	 * NegocioExcepcion.
	 */
	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public void encriptarArchivos() throws NegocioExcepcion {

		int cantXPag = 100;
		int paginas = 0;

		try {

			List<ShvDocDocumentoAdjuntoAux> adjuntosSinEncriptar = null;

			byte[] encryptedBytes = null;

			Long count = genericoDao.count(ShvDocDocumentoAdjuntoAux.class);
			// Ceiling of count divided by 100: 250 rows give 2 + 1 = 3 pages, 200 give exactly 2,
			// and 0 gives 0, so the loop never runs.
			paginas = count.intValue() / 100 + (count.intValue() % 100 > 0 ? 1 : 0);

			String mensaje;

			for (int pag = 1; pag <= paginas; pag++) {
				// Pages are numbered from 1, and each request asks for 100 rows, matching the
				// divisor used for the page count.
				adjuntosSinEncriptar = documentoAdjuntoDao.listarDocsAdjuntos(pag, 100);
				for (ShvDocDocumentoAdjuntoAux adjuntoSinEncriptar : adjuntosSinEncriptar) {
					// Rows with no bytes are skipped without any log line.
					if (adjuntoSinEncriptar.getArchivoAdjunto() != null) {
						try {
							// Nothing marks a row as done, so a second run encrypts the already
							// encrypted bytes again.
							encryptedBytes = byteEncryptor.encrypt(adjuntoSinEncriptar.getArchivoAdjunto());

							adjuntoSinEncriptar.setArchivoAdjunto(encryptedBytes);
							documentoAdjuntoDao.guardar(adjuntoSinEncriptar);
							mensaje = adjuntoSinEncriptar.getIdValorAdjunto() + ": encriptado";
							System.out.println(mensaje);
							Traza.auditoria(getClass(), mensaje);

						} catch (Exception e1) {
							// The failure goes to stdout and the audit trace, the row keeps its
							// bytes, and the loop moves on to the next row.
							mensaje = adjuntoSinEncriptar.getIdValorAdjunto() + ": error al encriptar --> " + e1.toString();
							System.out.println(mensaje);
							Traza.auditoria(getClass(), mensaje);
						}
					}
				}
			}
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e);
		}
	}


	/**
	 * Reads backup rows, encrypts their bytes and writes the result into the working row with the
	 * same id value. Backup rows are only read here and are never saved.
	 */
	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public void encriptarArchivosDesdeBackup() throws NegocioExcepcion {

		int cantXPag = 100;
		int paginas = 0;

		try {

			List<ShvDocDocumentoAdjuntoBck> adjuntosSinEncriptar = null;

			byte[] encryptedBytes = null;

			Long count = genericoDao.count(ShvDocDocumentoAdjuntoBck.class);
			paginas = count.intValue() / 100 + (count.intValue() % 100 > 0 ? 1 : 0);

			String mensaje;

			for (int pag = 1; pag <= paginas; pag++) {
				adjuntosSinEncriptar = documentoAdjuntoDao.listarDocsAdjuntosBck(pag, 100);
				for (ShvDocDocumentoAdjuntoBck adjuntoSinEncriptar : adjuntosSinEncriptar) {
					if (adjuntoSinEncriptar.getArchivoAdjunto() != null) {
						try {
							encryptedBytes = byteEncryptor.encrypt(adjuntoSinEncriptar.getArchivoAdjunto());
							// If a backup row's id has no working row, its ciphertext is computed,
							// then dropped without a message.
							ShvDocDocumentoAdjuntoAux adjuntoAEncriptar = documentoAdjuntoDao.buscarDocumentoAdjuntoAux(adjuntoSinEncriptar.getIdValorAdjunto());
							if (adjuntoAEncriptar != null) {

								adjuntoAEncriptar.setArchivoAdjunto(encryptedBytes);
								documentoAdjuntoDao.guardar(adjuntoAEncriptar);
								mensaje = adjuntoAEncriptar.getIdValorAdjunto() + ": encriptado";
								System.out.println(mensaje);
								Traza.auditoria(getClass(), mensaje);
							}

						} catch (Exception e1) {
							mensaje = adjuntoSinEncriptar.getIdValorAdjunto() + ": error al encriptar --> " + e1.toString();
							System.out.println(mensaje);
							Traza.auditoria(getClass(), mensaje);
						}
					}
				}
			}
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e);
		}
	}


	/**
	 * Re-keys the working table: each stored value is decrypted with the previous-key encryptor
	 * and encrypted again with the primary one.
	 */
	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public void cambioEncriptacionArchivos() throws NegocioExcepcion {

		int cantXPag = 100;
		int paginas = 0;

		try {

			List<ShvDocDocumentoAdjuntoAux> adjuntosSinEncriptar = null;

			byte[] encryptedBytes = null;
			byte[] original = null;

			Long count = genericoDao.count(ShvDocDocumentoAdjuntoAux.class);
			paginas = count.intValue() / 100 + (count.intValue() % 100 > 0 ? 1 : 0);

			String mensaje;

			for (int pag = 1; pag <= paginas; pag++) {
				adjuntosSinEncriptar = documentoAdjuntoDao.listarDocsAdjuntos(pag, 100);
				for (ShvDocDocumentoAdjuntoAux adjuntoSinEncriptar : adjuntosSinEncriptar) {
					if (adjuntoSinEncriptar.getArchivoAdjunto() != null) {
						original = null;
						try {
							// Se desencripta con la clave anterior y se vuelve a encriptar con la actual
							original = otherByteEncryptorII.decrypt(adjuntoSinEncriptar.getArchivoAdjunto());
							// A null from decrypt leaves the row untouched and writes no log line.
							if (original != null){
								encryptedBytes = byteEncryptor.encrypt(original);

								adjuntoSinEncriptar.setArchivoAdjunto(encryptedBytes);
								documentoAdjuntoDao.guardar(adjuntoSinEncriptar);
								mensaje = adjuntoSinEncriptar.getIdValorAdjunto() + ": cambiado de encriptacion";
								System.out.println(mensaje);
								Traza.auditoria(getClass(), mensaje);
							}

						} catch (Exception e1) {
							// If the previous-key encryptor cannot decrypt a row, or any later
							// step fails, the row keeps its stored bytes and is only logged. The
							// message says decrypt even when the encrypt or save step failed.
							mensaje = adjuntoSinEncriptar.getIdValorAdjunto() + ": error al desencriptar --> " + e1.toString();
							System.out.println(mensaje);
							Traza.auditoria(getClass(), mensaje);
						}
					}
				}
			}
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e);
		}
	}


	/**
	 * These accessors let the DAOs and encryptors be set directly instead of through field
	 * autowiring.
	 */
	public IDocumentoAdjuntoDao getDocumentoAdjuntoDao() {
		return documentoAdjuntoDao;
	}

	public void setDocumentoAdjuntoDao(IDocumentoAdjuntoDao documentoAdjuntoDao) {
		this.documentoAdjuntoDao = documentoAdjuntoDao;
	}

	public IGenericoDao getGenericoDao() {
		return genericoDao;
	}

	public void setGenericoDao(IGenericoDao genericoDao) {
		this.genericoDao = genericoDao;
	}

	public StandardPBEByteEncryptor getByteEncryptor() {
		return byteEncryptor;
	}

	public void setByteEncryptor(StandardPBEByteEncryptor byteEncryptor) {
		this.byteEncryptor = byteEncryptor;
	}

	public StandardPBEByteEncryptor getOtherByteEncryptorII() {
		return otherByteEncryptorII;
	}

	public void setOtherByteEncryptorII(StandardPBEByteEncryptor otherByteEncryptorII) {
		this.otherByteEncryptorII = otherByteEncryptorII;
	}
}
